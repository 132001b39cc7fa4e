/*
 * Caches the name, display price and old price views of one goods row.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.TextView;

final class SubbranchGoodsHolder {
	final SubbranchGoodsAdapter owner;

	TextView nameView;
	TextView newPriceView;
	TextView oldPriceView;

	SubbranchGoodsHolder(SubbranchGoodsAdapter owner) {
		this.owner = owner;
	}
}
