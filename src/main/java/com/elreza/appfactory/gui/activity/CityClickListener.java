/*
 * About page city button listener that opens CityChoiceActivity for a result.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.view.View;

// 关于页城市按钮：打开城市选择
class CityClickListener implements View.OnClickListener {
	final AboutActivity activity;

	CityClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Request code 1; AboutActivity receives the chosen city in its onActivityResult.
		activity.startActivityForResult(new Intent(activity, CityChoiceActivity.class), 1);
	}
}
