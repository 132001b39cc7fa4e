/*
 * Holds the views of one marketing row so that MarketingAdapter.getView can refill a recycled row
 * from the row's tag without calling findViewById again. It also keeps a reference to the adapter
 * that created it.
 */
package com.elreza.appfactory.gui.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.appfactory.gui.widget.RecyclingImageView;

final class MarketingViewHolder
{

    final MarketingAdapter adapter;
    TextView activityName;
    Button moreButton;
    TextView goodsName;
    TextView description;
    RecyclingImageView image;
    TextView newPrice;
    TextView oldPrice;
    LinearLayout sortHeadLayout;
    ImageView videoIcon;

	MarketingViewHolder(MarketingAdapter a) {
		super();
		adapter = a;
	}

}
