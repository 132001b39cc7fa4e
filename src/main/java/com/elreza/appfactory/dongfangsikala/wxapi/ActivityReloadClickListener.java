/*
 * Re-runs the activity's loadDetails on click, which chooses goods or activity loading by page
 * type.
 */
package com.elreza.appfactory.dongfangsikala.wxapi;

import android.view.View;

	class ActivityReloadClickListener implements View.OnClickListener{

		final WXEntryActivity activity;

		ActivityReloadClickListener(WXEntryActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.loadDetails();
		}

	}
