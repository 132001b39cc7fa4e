/*
 * Caches the name, address and call-button views of one branch row, with the adapter that built
 * it, so rebinding skips view lookups.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

/** 分店地址项holder*/
final class BranchViewHolder {

    final BranchAdapter adapter;

    TextView name;

    ImageButton callButton;

    TextView address;

    BranchViewHolder(BranchAdapter adapter) {
        this.adapter = adapter;
    }
}
