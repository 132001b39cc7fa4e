/*
 * Caches the name, address, thumbnail, media badge and distance views of one branch row for reuse.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SubbranchHolder {
	final SubbranchAdapter owner;

	TextView nameView;
	TextView descriptionView;
	ImageView imageView;
	ImageView videoIcon;
	TextView distanceView;

	SubbranchHolder(SubbranchAdapter owner) {
		this.owner = owner;
	}
}
