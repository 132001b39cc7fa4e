/*
 * Keeps the views of one address row together with the adapter that created it; only the owner
 * reference is fixed at construction, and the views are filled in afterwards.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

final class UserAddressHolder {

	final UserAddressAdapter owner;
	TextView name;
	TextView phone;
	TextView description;
	ImageButton choice;

	UserAddressHolder(UserAddressAdapter owner) {
		this.owner = owner;
	}
}
