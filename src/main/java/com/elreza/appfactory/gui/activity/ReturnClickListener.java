/*
 * Click listener that finishes whichever activity it was given, closing that screen.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.view.View;

// 返回按钮：关闭当前页面
class ReturnClickListener implements View.OnClickListener {
	final Activity activity;

	ReturnClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
