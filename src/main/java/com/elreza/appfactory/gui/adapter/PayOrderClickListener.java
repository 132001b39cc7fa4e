/*
 * Starts the payment screen for the tapped order button. It first saves the button's tag, the
 * order number, under the key "currengOrderNum" via AppUtils2.saveString, then launches
 * PayOrderFormActivity with orderFrom set to MyOrderList.
 */
package com.elreza.appfactory.gui.adapter;

import android.content.Intent;
import android.view.View;

import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.gui.activity.PayOrderFormActivity;

class PayOrderClickListener implements View.OnClickListener {
	
	final OrderListAdapter adapter;

	PayOrderClickListener(OrderListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(final View v) {
		AppUtils2.saveString(adapter.activity.getApplicationContext(), "currengOrderNum", v.getTag().toString());
		Intent intent = new Intent(adapter.activity, PayOrderFormActivity.class);
		intent.putExtra("orderFrom", "MyOrderList");
		adapter.activity.startActivity(intent);
	}
}
