/*
 * Opens a CallDialog listing the activity's phone numbers when clicked, so activityDetails must
 * already be loaded by that time.
 */
package com.elreza.appfactory.dongfangsikala.wxapi;

import android.view.View;

import com.elreza.appfactory.gui.widget.CallDialog;

	class ActivityCallClickListener implements View.OnClickListener{

		final WXEntryActivity activity;

		ActivityCallClickListener(WXEntryActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			new CallDialog(activity, activity.activityDetails.getPhones()).show();
			
		}

	}
