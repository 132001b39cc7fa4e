/*
 * Caches the name, icon and number views of one personal-center row.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class PersonalItemHolder {
	TextView nameView;
	ImageView iconView;
	TextView numberView;
	
	final PersonalListAdapter owner;
	
	PersonalItemHolder(PersonalListAdapter owner) {
		this.owner = owner;
	}
}
