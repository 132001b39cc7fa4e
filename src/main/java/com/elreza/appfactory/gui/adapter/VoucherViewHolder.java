/*
 * Caches the six goods_item child views of one voucher row, with the adapter that built it, so
 * VoucherAdapter can rebind recycled rows without view lookups.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 票务项视图持有类
 */
final class VoucherViewHolder {

    final VoucherAdapter adapter;

    ImageView image;

    ImageView videoIcon;

    TextView name ;

    TextView description;

    TextView oldPrice;

    TextView newPrice;

    VoucherViewHolder(VoucherAdapter adapter) {
        this.adapter = adapter;
    }

}
