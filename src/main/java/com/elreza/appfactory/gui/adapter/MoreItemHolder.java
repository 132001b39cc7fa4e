/*
 * Keeps one "more" row's name, gap and icon views, so its adapter can rebind them without lookups.
 */
package com.elreza.appfactory.gui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class MoreItemHolder {
	TextView nameView;
	View gapView;
	ImageView iconView;
	
	final MoreItemAdapter owner;
	
	MoreItemHolder(MoreItemAdapter owner) {
		this.owner = owner;
	}
}
