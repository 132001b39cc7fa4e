/*
 * List adapter for home operation rows. Each row shows a title and an icon, either loaded from a
 * remote source through ImageLoader or set from a drawable resource. Rows are recycled through
 * ImageTextHolder, and each row is forced to 65 dp high.
 */
package com.elreza.appfactory.gui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;
import com.image.loader.ImageLoader;

import java.util.ArrayList;

public class HomeOperationAdapter extends BaseAdapter {

	private ArrayList<String> titles = new ArrayList<String>();
	public ArrayList<Integer> iconResIds = new ArrayList<Integer>();
	public ArrayList<String> imageSources = new ArrayList<String>();
	private LayoutInflater inflater;
	private Context context;
	private ImageLoader imageLoader;

	/**
	 * Titles and icon ids are copied into the adapter's own lists. imageSources keeps the caller's
	 * list reference, so later changes to that list are visible here.
	 */
	public HomeOperationAdapter(Context c, ArrayList<String> titles,
			ArrayList<Integer> iconResIds, ArrayList<String> imageSources,
			ImageLoader imageLoader) {
		this.context = c;
		this.titles.addAll(titles);
		this.iconResIds.addAll(iconResIds);
		this.inflater = LayoutInflater.from(context);
		this.imageSources = imageSources;
		this.imageLoader = imageLoader;
	}

	public int getCount() {
		// Returns the title count, since the conditional can only yield size() or 0.
		return titles.size() > 0 ? titles.size() : 0;
	}

	public Object getItem(int position) {
		return titles.get(position);
	}

	public long getItemId(int position) {

		return position;
	}

	/**
	 * Precondition: iconResIds and imageSources have at least as many entries as titles, because
	 * each is indexed by position.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageTextHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_operation_list, null);
			holder = new ImageTextHolder(this);
			holder.label = (TextView) convertView.findViewById(R.id.title);
			holder.icon = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		} else {
			holder = (ImageTextHolder) convertView.getTag();
		}
		holder.label.setText(titles.get(position));
		// 复用的行先清除上一项的图标
		holder.icon.setImageDrawable(null);
		// A recycled row may still carry the previous item's image in either the foreground or the
		// background, so both are cleared.
		holder.icon.setBackgroundDrawable(null);
		// An id of -1 means the row has no icon.
		if (iconResIds.get(position) != -1) {
			// A source containing ":" is loaded remotely at 50×50 dp, with the resource id used as
			// both placeholder and failure image. Otherwise the resource is set directly as the
			// background.
			if (imageSources.get(position).contains(":")) {
				imageLoader.loadImage(imageSources.get(position), holder.icon,
						iconResIds.get(position), iconResIds.get(position),
						AppUtils2.dipToPx(context, 50), AppUtils2.dipToPx(context, 50));
			} else {
				holder.icon.setBackgroundResource(iconResIds.get(position));
			}
		}

		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(65));
		convertView.setLayoutParams(layoutParams);
		return convertView;
	}

}
