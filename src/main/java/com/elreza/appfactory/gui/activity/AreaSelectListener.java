/*
 * Area picker callback that writes the chosen city and area codes onto the activity held by its
 * AreaPickClickListener and shows the area name. It then reloads the branch list with
 * loadSubbranches(true).
 */
package com.elreza.appfactory.gui.activity;

import com.elreza.appfactory.gui.widget.AreaSelectedCallback;

// 选择区域后重新加载门店
class AreaSelectListener implements AreaSelectedCallback {
	final AreaPickClickListener owner;

	AreaSelectListener(AreaPickClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAreaSelected(String cityId, String areaId, String areaName) {
		// Codes are assigned before loadSubbranches so the reload uses the new area.
		owner.activity.cityCode = cityId;
		owner.activity.areaCode = areaId;
		owner.activity.areaView.setText(areaName);
		owner.activity.loadSubbranches(true);
	}
}
