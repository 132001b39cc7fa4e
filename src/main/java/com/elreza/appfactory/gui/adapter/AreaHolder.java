/*
 * Caches the name and count views of one area row for reuse.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.TextView;

final class AreaHolder {
	final AreaListAdapter owner;
	
	TextView nameView;
	TextView countView;

	AreaHolder(AreaListAdapter owner) {
		this.owner = owner;
	}
}
