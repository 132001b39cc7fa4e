/*
 * Caches the six child views of one goods row, with the adapter that built it, so GoodsAdapter can
 * rebind a recycled row without looking up its views again.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 商品项持有类
 */
final class GoodsViewHolder {

    final GoodsAdapter adapter;

    /** 商品名 */
    TextView name ;

    /** 商品描述 */
    TextView description;

    /** 商品图片 */
    ImageView image;

    /** 视频小图标 */
    ImageView videoIcon;

    /** 最新价格 */
    TextView newPrice;

    /** 过去价格 */
    TextView oldPrice;

    GoodsViewHolder(GoodsAdapter adapter) {
        this.adapter = adapter;
    }

}
