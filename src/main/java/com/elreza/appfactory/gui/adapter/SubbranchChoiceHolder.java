/*
 * Caches the name, distance and address views of one branch choice row for reuse.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.TextView;

final class SubbranchChoiceHolder {
	final SubbranchChoiceAdapter owner;
	
	TextView nameView;
	TextView distanceView;
	
	TextView addressView;

	SubbranchChoiceHolder(SubbranchChoiceAdapter owner) {
		this.owner = owner;
	}
}
