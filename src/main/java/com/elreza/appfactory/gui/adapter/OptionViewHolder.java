/*
 * Caches one option row's text and check-image views, with the adapter that built it.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

/** 选择持有类 */
final class OptionViewHolder {
    final OptionAdapter adapter;
    TextView text;
    ImageButton checkbox;

    OptionViewHolder(OptionAdapter adapter) {
        this.adapter = adapter;
    }
}
