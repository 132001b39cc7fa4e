/*
 * Caches the number, name, picture, price, count and status views and the action button of one
 * order row.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class OrderItemHolder {
	TextView numberView;
	TextView nameView;
	ImageView picView;
	TextView priceView;
	TextView countView;
	TextView statusView;
	Button actionButton;
	
	final OrderListAdapter owner;
	
	OrderItemHolder(OrderListAdapter owner) {
		this.owner = owner;
	}
}
