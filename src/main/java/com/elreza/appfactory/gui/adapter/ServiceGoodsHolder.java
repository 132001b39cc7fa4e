/*
 * Caches the name, display price and old price views of one goods row.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.TextView;

final class ServiceGoodsHolder {
	final ServiceGoodsAdapter owner;

	TextView nameView;
	TextView oldPriceView;
	TextView newPriceView;

	ServiceGoodsHolder(ServiceGoodsAdapter owner) {
		this.owner = owner;
	}
}
