/*
 * Caches one category row's label, with the adapter that built it.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.TextView;

/** 分类持有类 */
final class TagViewHolder {
    final TagAdapter adapter;
    TextView label;
    TagViewHolder(TagAdapter adapter) {
        this.adapter = adapter;
    }
}
