/*
 * Home city button listener that opens CityChoiceActivity for a result.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.view.View;

// 首页城市按钮：打开城市选择
class CityButtonClickListener implements View.OnClickListener {
	final HomeGridViewActivity activity;

	CityButtonClickListener(HomeGridViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Request code 1; the chosen city returns through the home activity's onActivityResult.
		activity.startActivityForResult(new Intent(activity, CityChoiceActivity.class), 1);
	}
}
