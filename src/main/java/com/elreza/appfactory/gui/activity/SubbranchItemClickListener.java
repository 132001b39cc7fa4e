/*
 * Opens the details screen for the tapped branch row, passing that branch's id as the
 * "subbranchID" extra.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

// 点击门店打开门店详情
class SubbranchItemClickListener implements AdapterView.OnItemClickListener {
	final SubbranchActivity activity;

	SubbranchItemClickListener(SubbranchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions also count header rows. With one header, a tap at position 3 maps to
		// branches index 2.
		int index = position - activity.listView.getHeaderViewsCount();
		// A tap on a header, a tap before branches is loaded, or a tap past its end opens nothing.
		if (activity.branches == null || index < 0 || index >= activity.branches.size()) {
			return;
		}
		Intent intent = new Intent(activity, SubbranchDetailsActivity.class);
		intent.putExtra("subbranchID", activity.branches.get(index).getId());
		activity.startActivity(intent);
	}
}
