/*
 * Starts a new VoucherListTask for the voucher list each time a pull-to-load gesture ends; the
 * start of the gesture is ignored.
 */
package com.elreza.appfactory.gui.activity;

import com.elreza.appfactory.gui.widget.LoadCallback;

class VoucherListPullListener implements LoadCallback {

	final VoucherListActivity activity;

	VoucherListPullListener(VoucherListActivity ref) {
		activity = ref;
	}

	@Override
	public void onLoadBegin() {
	}

	@Override
	public void onLoadEnd() {
		new VoucherListTask(activity).execute();
	}
}
