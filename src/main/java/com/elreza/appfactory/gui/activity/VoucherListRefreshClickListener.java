/*
 * Starts a new VoucherListTask for VoucherListActivity on each click of the refresh view.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.view.View.OnClickListener;

class VoucherListRefreshClickListener implements OnClickListener {

	final VoucherListActivity activity;

	VoucherListRefreshClickListener(VoucherListActivity ref) {
		activity = ref;
	}

	@Override
	public void onClick(View v) {
		new VoucherListTask(activity).execute();
	}
}
