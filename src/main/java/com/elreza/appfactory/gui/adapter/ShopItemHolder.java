/*
 * Caches a row's title, subtitle, call button and price views, together with the
 * UserAddressAdapter given at construction.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

/** 列表项holder */
final class ShopItemHolder {

	final UserAddressAdapter owner;
	
	TextView title;
	
	TextView subtitle;
	
	ImageButton callButton;
	
	TextView price;

	ShopItemHolder(UserAddressAdapter owner) {
		this.owner = owner;
	}

}
