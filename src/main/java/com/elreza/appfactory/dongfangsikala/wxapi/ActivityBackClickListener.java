/*
 * Closes the detail activity when its return button is clicked, by calling finish on the activity
 * it was given.
 */
package com.elreza.appfactory.dongfangsikala.wxapi;

import android.view.View;

	class ActivityBackClickListener implements View.OnClickListener{

		final WXEntryActivity activity;

		ActivityBackClickListener(WXEntryActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}

	}
