/*
 * Holds the icon and label views of one row, tied to its HomeOperationAdapter.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageTextHolder {
	ImageView icon;
	TextView label;
	
	final HomeOperationAdapter owner;
	
	ImageTextHolder(HomeOperationAdapter owner) {
		this.owner = owner;
	}
}
