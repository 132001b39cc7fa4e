/*
 * Opens a CallDialog listing the phone numbers from the owning activity's loaded activityDetails
 * each time the attached view is tapped.
 */
package com.elreza.appfactory.zhuzhouchengzhitongxun.wxapi;

import android.view.View;

import com.elreza.appfactory.gui.widget.CallDialog;

/**
 * 点击商家电话;
 */
class CallDialogClickListener implements View.OnClickListener {

	final WXEntryActivity activity;

	CallDialogClickListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new CallDialog(activity, activity.activityDetails
				.getPhones()).show();
	}
}
