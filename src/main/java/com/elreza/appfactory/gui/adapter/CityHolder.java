/*
 * Caches the name and count views of one city row for reuse.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.TextView;

final class CityHolder {
	final CityListAdapter owner;
	
	TextView nameView;
	TextView countView;

	CityHolder(CityListAdapter owner) {
		this.owner = owner;
	}
}
