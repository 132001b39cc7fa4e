/*
 * Caches the picture, name, start and end time, status and price views of one voucher row.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MyVoucherItemHolder {
	
	ImageView picView;
	TextView startView;
	TextView endView;
	TextView nameView;
	TextView statusView;
	TextView priceView;
	
	final MyVoucherListAdapter owner;
	
	MyVoucherItemHolder(MyVoucherListAdapter owner) {
		this.owner = owner;
	}
}
