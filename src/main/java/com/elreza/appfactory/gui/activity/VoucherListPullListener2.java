package com.elreza.appfactory.gui.activity;

import com.elreza.appfactory.gui.widget.LoadCallback;

class VoucherListPullListener2 implements LoadCallback {

	final VoucherListActivity activity;

	VoucherListPullListener2(VoucherListActivity ref) {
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
