/*
 * Caches one vote option row's views: the name, the check button and its container, and the result
 * block with bar, count and percent.
 */
package com.elreza.appfactory.gui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

final class VoteChoiceHolder {
	final VoteChoiceAdapter owner;

	TextView nameView;
	LinearLayout dataLayout;
	ImageButton checkBox;
	View graphView;
	TextView numberView;
	TextView percentView;
	LinearLayout checkLayout;

	VoteChoiceHolder(VoteChoiceAdapter owner) {
		this.owner = owner;
	}
}
