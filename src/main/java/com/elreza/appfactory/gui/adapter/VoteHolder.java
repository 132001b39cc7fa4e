/*
 * Caches the thumbnail, name and description views of one vote row.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class VoteHolder {
	final VoteAdapter owner;

	ImageView imageView;
	TextView nameView;
	TextView descriptionView;

	VoteHolder(VoteAdapter owner) {
		this.owner = owner;
	}
}
