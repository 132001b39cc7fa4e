/*
 * Caches one phone row's number view, with the adapter that built it.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.TextView;

/**
 * 电话项持有类
 */
final class PhoneViewHolder {

    final PhoneAdapter adapter;

    TextView phone ;

    PhoneViewHolder(PhoneAdapter adapter) {
        this.adapter = adapter;
    }

}
