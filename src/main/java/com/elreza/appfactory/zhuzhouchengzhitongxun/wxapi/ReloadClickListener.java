/*
 * On tap, asks the owning WXEntryActivity to send its details request again through loadDetails.
 */
package com.elreza.appfactory.zhuzhouchengzhitongxun.wxapi;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

	final WXEntryActivity activity;

	ReloadClickListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.loadDetails();
	}

}
