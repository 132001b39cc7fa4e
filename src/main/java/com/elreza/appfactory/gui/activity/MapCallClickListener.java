/*
 * Opens a call dialog on the map screen listing the activity's phones, which are read when the
 * click happens rather than at construction.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

import com.elreza.appfactory.gui.widget.CallDialog;

// 地图页打电话
class MapCallClickListener implements View.OnClickListener {
	final MyMapActivity activity;

	MapCallClickListener(MyMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new CallDialog(activity, activity.phones).show();
	}
}
