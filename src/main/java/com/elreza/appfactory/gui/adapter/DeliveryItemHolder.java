/*
 * Caches the label, check button and icon views of one inflated delivery row, so rebinding the row
 * skips view lookups.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class DeliveryItemHolder {
	TextView labelView;
	ImageButton checkButton;
	ImageView iconView;
	
	final DeliveryStyleAdapter owner;
	
	DeliveryItemHolder(DeliveryStyleAdapter owner) {
		this.owner = owner;
	}
}
