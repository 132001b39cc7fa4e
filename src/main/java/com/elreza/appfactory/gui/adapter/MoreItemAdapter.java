/*
 * Lists "more" menu entries, each row showing a name, an icon and a gap view that separates
 * groups. An icon whose URL contains a colon is fetched through the ImageLoader, with the bean's
 * icon resource passed for both drawable arguments; otherwise that resource is shown directly.
 * Rows are inflated once and then reused through a MoreItemHolder stored as the view tag.
 */
package com.elreza.appfactory.gui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageLoader;
import com.elreza.appfactory.bean.MoreItemBean;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.malayouhuo.R;

import java.util.ArrayList;

public class MoreItemAdapter extends BaseAdapter {
	
	private Activity activity;
	
	private ArrayList<MoreItemBean> items;
	
	private ImageLoader imageLoader;
	
	public MoreItemAdapter(Activity activity, ArrayList<MoreItemBean> items, ImageLoader imageLoader) {
		this.activity = activity;
		this.items = items;
		this.imageLoader = imageLoader;
	}
	
	@Override
	public int getCount() {
		return (items == null || items.size() == 0) ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MoreItemHolder holder;
		
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.more_item, null);
			
			holder = new MoreItemHolder(this);
			holder.nameView = (TextView)convertView.findViewById(R.id.more_name);
			holder.gapView = convertView.findViewById(R.id.more_gap);
			holder.iconView = (ImageView)convertView.findViewById(R.id.more_icon);
			convertView.setTag(holder);
		} else {
			holder = (MoreItemHolder)convertView.getTag();
		}
		
		MoreItemBean item = items.get(position);
		holder.nameView.setText(item.getName());
		String iconUrl = item.getIconUrl();
		// getIconUrl must be non-null here; the presence of a colon alone decides between loading
		// through the ImageLoader and showing the local resource.
		if (iconUrl.contains(":")) {
			imageLoader.loadImage(item.getIconUrl(), holder.iconView, item.getIcon(), item.getIcon(), 
					AppUtils2.dipToPx(activity, 50f), AppUtils2.dipToPx(activity, 50f));
		} else {
			holder.iconView.setImageResource(item.getIcon());
		}
		
		
		// The gap is only shown after the last item of a group
		int nextGroupId = (position + 1 >= items.size()) ? 0 : items.get(position + 1).getGroupId();
		// Past the last row the next group id is 0. With groups [1,1,2], the gap is hidden, shown,
		// shown; a last row in group 0 hides its gap.
		if (nextGroupId == item.getGroupId()) {
			holder.gapView.setVisibility(View.GONE);
		} else {
			holder.gapView.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
}
