/*
 * Caches the picture, result, time and name views of one vote row for reuse by its adapter.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MyVoteItemHolder {
	ImageView picView;
	TextView resultView;
	TextView timeView;
	TextView nameView;
	
	final MyVoteListAdapter owner;
	
	MyVoteItemHolder(MyVoteListAdapter owner) {
		this.owner = owner;
	}
}
