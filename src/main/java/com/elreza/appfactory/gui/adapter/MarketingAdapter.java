/*
 * Feeds a list of special goods that is grouped by type. A section header showing the configured
 * category name appears on an item whose type differs from the item before it. Type 4 and type 5
 * headers also show a "more" button that opens VoteListActivity. Price labels, description lines,
 * padding, the image and the video icon are set per item.
 */
package com.elreza.appfactory.gui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.SpecialGoodsDto;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.gui.widget.RecyclingImageView;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils2;
import com.image.loader.ImageLoader;

import java.util.List;

public class MarketingAdapter extends BaseAdapter {
	
	Activity	activity;
	
	private List<SpecialGoodsDto>	goodsList;
	
	private ImageLoader				imageLoader;
	private String	firstCategoryName;
	private String	secondCategoryName;
	private String	thirdCategoryName;
	private String	fourthCategoryName;
	private String	fifthCategoryName;
	
	public MarketingAdapter(Activity a, List<SpecialGoodsDto> products, ImageLoader il) {
		activity = a;
		goodsList = products;
		imageLoader = il;
		// The configured array must hold at least five names. Indexes 0 to 4 map to goods types 1
		// to 5.
		String[] homePageCategoryName = APPFactoryApplication.getInstance().getConfig().getHomePageCategoryName();
		firstCategoryName = homePageCategoryName[0];
		secondCategoryName = homePageCategoryName[1];
		thirdCategoryName = homePageCategoryName[2];
		fourthCategoryName = homePageCategoryName[3];
		fifthCategoryName = homePageCategoryName[4];
	}
	
	public int getCount() {
		if (goodsList != null && goodsList.size() != 0) {
			return goodsList.size();
		}
		return 0;
	}
	
	/**
	 * Always returns null. The item id below is always 0.
	 */
	public Object getItem(int arg0) {
		return null;
	}
	
	public long getItemId(int position) {
		return 0;
	}
	
	
	public View getView(int position, View view, ViewGroup parent) {
		MarketingViewHolder holder;
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.marketing_itme, null);
			holder = new MarketingViewHolder(this);
			holder.sortHeadLayout = (LinearLayout) view.findViewById(R.id.homepage_sorthead);
			holder.activityName = (TextView) view.findViewById(R.id.homepage_activityname);
			holder.goodsName = (TextView) view.findViewById(R.id.homepage_goodsname);
			holder.description = (TextView) view.findViewById(R.id.homepage_description);
			holder.image = (RecyclingImageView) view.findViewById(R.id.homepage_image);
			holder.newPrice = (TextView) view.findViewById(R.id.homepage_newprice);
			holder.oldPrice = (TextView) view.findViewById(R.id.homepage_oldprice);
			holder.moreButton = (Button) view.findViewById(R.id.homepage_more);
			holder.videoIcon = (ImageView) view.findViewById(R.id.vedio_icon);
			view.setTag(holder);
		} else {
			holder = (MarketingViewHolder) view.getTag();
		}
		final SpecialGoodsDto goods = goodsList.get(position);
		// Hidden first so that a recycled row from a type 4 or 5 header does not keep its button.
		holder.moreButton.setVisibility(View.GONE);
		int type = goods.getType();
		// Position 0 compares against -1, so the first item always gets a header. Example: types
		// [1, 1, 4] show headers at positions 0 and 2 only. A list that is not sorted by type
		// therefore repeats headers.
		int lastType = -1;
		if (position - 1 >= 0) {
			lastType = goodsList.get(position - 1).getType();
		}
		if (type != lastType) {
			holder.sortHeadLayout.setVisibility(View.VISIBLE);
			switch (type) {
				case 1:
					if (firstCategoryName != null) {
						holder.activityName.setText(firstCategoryName);
					}
					break;
				case 2:
					if (secondCategoryName != null) {
						holder.activityName.setText(secondCategoryName);
					}
					break;
				case 3:
					if (thirdCategoryName != null) {
						holder.activityName.setText(thirdCategoryName);
					}
					break;
				case 4:
					if (fourthCategoryName != null) {
						holder.activityName.setText(fourthCategoryName);
					}
					holder.moreButton.setVisibility(View.VISIBLE);
					holder.moreButton.setOnClickListener(new MarketingMoreClickListener(this));
					break;
				case 5:
					if (fifthCategoryName != null) {
						holder.activityName.setText(fifthCategoryName);
					}
					holder.moreButton.setVisibility(View.VISIBLE);
					holder.moreButton.setOnClickListener(new MarketingVoteClickListener(this));
					break;
			}
		} else {
			holder.sortHeadLayout.setVisibility(View.GONE);
		}
		holder.goodsName.setText(goods.getName());
		String showPrice = goods.getShowprice();
		String price = goods.getPrice();
		String desc = goods.getDesc();
		// Removes literal backslash-r-backslash-n sequences and real newlines. The description
		// must not be null.
		desc = desc.replace("\\r\\n", "").replace("\n", "");
		holder.description.setText(desc);
		// With no show price, the description gets three lines. With a show price it gets two.
		if (showPrice == null || showPrice.equals("")) {
			holder.newPrice.setVisibility(View.GONE);
			holder.description.setMaxLines(3);
		} else {
			showPrice = showPrice.replace(" ", "");
			holder.newPrice.setText(showPrice);
			holder.newPrice.setVisibility(View.VISIBLE);
			holder.description.setMaxLines(2);
			holder.newPrice.setTextColor(APPFactoryApplication.getInstance().getConfig().getSecondTextColor());
		}
		if (price == null || price.equals("")) {
			holder.oldPrice.setVisibility(View.GONE);
		} else {
			price = price.replace(" ", "");
			holder.oldPrice.setText(price);
			holder.oldPrice.setVisibility(View.VISIBLE);
			// setFlags replaces every paint flag with strike-through plus anti-alias.
			holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		}
		// 两个价格都没有时，描述下移 4dp
		if ((showPrice == null || showPrice.equals("")) && (price == null || price.equals(""))) {
			// The checks use the space-stripped values. A show price of " " shows an empty price
			// view, yet it counts as missing here, giving the 4 dp top padding when the old price
			// is also missing.
			holder.description.setPadding(AppUtils2.dipToPx(activity, 8), AppUtils2.dipToPx(activity, 4), 0, 0);
		} else {
			holder.description.setPadding(AppUtils2.dipToPx(activity, 8), 0, 0, 0);
		}
		if (goods.getImg() == null || goods.getImg().equals("")) {
			holder.image.setVisibility(View.GONE);
		} else {
			holder.image.setVisibility(View.VISIBLE);
			// Loaded at 80×80 dp, with small loading and failure placeholders.
			imageLoader.loadImage(goods.getImg(), holder.image, R.drawable.smallloading, R.drawable.smallloadfail,
					AppUtils2.dipToPx(activity, 80), AppUtils2.dipToPx(activity, 80));
		}
		// A null value or "0" hides the video icon. Any other value shows it.
		if (goods.getHasMedia() == null || goods.getHasMedia().equals("0")) {
			holder.videoIcon.setVisibility(View.GONE);
		} else {
			holder.videoIcon.setVisibility(View.VISIBLE);
		}
		return view;
	}
}
