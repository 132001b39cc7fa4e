/*
 * Opens MyVoucherDetail for a tapped voucher row, passing its id as the "voucherid" extra.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.elreza.appfactory.dto.VoucherItemDto;

class VoucherItemClickListener implements OnItemClickListener {

	final VoucherListActivity activity;

	VoucherItemClickListener(VoucherListActivity ref) {
		activity = ref;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows outside 1..vouchers.size() are ignored: with 5 vouchers, positions 1 to 5 map to
		// indexes 0 to 4, and positions 0 and 6 do nothing.
		if (position < 1 || position > activity.vouchers.size()) {
			return;
		}
		VoucherItemDto dto = activity.vouchers.get(position - 1);
		Intent intent = new Intent(activity, MyVoucherDetail.class);
		intent.putExtra("voucherid", dto.getId());
		activity.startActivity(intent);
	}
}
