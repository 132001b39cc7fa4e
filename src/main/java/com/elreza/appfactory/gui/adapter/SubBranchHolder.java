/*
 * Caches the name, phone and icon views of one branch row for its adapter.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SubBranchHolder {
		TextView nameView;
		TextView phoneView;
		ImageView iconView;
		
		final SubBranchCallAdapter owner;
		
		SubBranchHolder(SubBranchCallAdapter owner) {
			this.owner = owner;
		}
}
