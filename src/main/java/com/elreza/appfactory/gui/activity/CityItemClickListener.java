/*
 * List item listener that forwards the tapped row to CityChoiceActivity.chooseCity.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.widget.AdapterView;

// 城市列表点击：选择该城市
class CityItemClickListener implements AdapterView.OnItemClickListener {
	final CityChoiceActivity activity;

	CityItemClickListener(CityChoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row position equals the index in cities because showCities builds names in the same
		// order.
		activity.chooseCity(position);
	}
}
