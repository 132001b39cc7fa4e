/*
 * Leaves VoucherListActivity by calling finish when the back view is clicked.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 返回
 * 
 * @ClassName: VoucherListBackClickListener
 */
class VoucherListBackClickListener implements OnClickListener {

	final VoucherListActivity activity;

	VoucherListBackClickListener(VoucherListActivity ref) {
		activity = ref;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
