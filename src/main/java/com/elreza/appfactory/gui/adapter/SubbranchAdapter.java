/*
 * Binds branch entries to rows with an optional thumbnail, a media badge, a name, a single-line
 * address and a distance. getView inflates each row once into a SubbranchHolder kept as the view
 * tag. On every call it then sets visibility and text for all parts, so a recycled row never shows
 * a previous entry's image or badge. Thumbnails load through the ImageLoader passed in.
 */
package com.elreza.appfactory.gui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageLoader;
import com.elreza.appfactory.dto.DetailedSubBranchDto;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

public class SubbranchAdapter extends BaseAdapter{

	private Activity activity;
	private List<DetailedSubBranchDto> subbranches;
	private ImageLoader imageLoader;
	
	
	public SubbranchAdapter(Activity activity,List<DetailedSubBranchDto> subbranches,ImageLoader imageLoader){
		this.activity = activity;
		this.subbranches = subbranches;
		this.imageLoader = imageLoader;
	}
	
	
	@Override
	public int getCount() {
		if (subbranches == null || subbranches.size()==0)
			return 0;
		return subbranches.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		SubbranchHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.subbranch_item, null);

			holder = new SubbranchHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.subbranch_name);
			holder.descriptionView = (TextView) convertView.findViewById(R.id.subbranch_description);
			holder.imageView = (ImageView) convertView.findViewById(R.id.subbranch_image);
			holder.videoIcon = (ImageView) convertView.findViewById(R.id.vedio_icon);
			holder.distanceView = (TextView) convertView.findViewById(R.id.subbranch_distanch);
			
			convertView.setTag(holder);
		} else {
			holder = (SubbranchHolder) convertView.getTag();
		}

		DetailedSubBranchDto subbranch = subbranches.get(position);
		// A null or empty image URL hides the thumbnail entirely. Otherwise the loader shows the
		// loading drawable, then the image or the failure drawable, sized at 80dp converted to
		// pixels.
		if (subbranch.getImg() != null && !subbranch.getImg().equals("")) {
			holder.imageView.setVisibility(View.VISIBLE);
			imageLoader.loadImage(subbranch.getImg(), holder.imageView, R.drawable.smallloading,
					R.drawable.smallloadfail, AppUtils2.dipToPx(activity, 80.0F), AppUtils2.dipToPx(activity,80.0F));
		} else {
			holder.imageView.setVisibility(View.GONE);
		}
		// The badge shows for any non-null value other than "0", for example "1" or "2".
		if(subbranch.getHasMedia()!=null&&!subbranch.getHasMedia().equals("0")){
			holder.videoIcon.setVisibility(View.VISIBLE);
		}else{
			holder.videoIcon.setVisibility(View.GONE);
		}
		holder.nameView.setText(subbranch.getName());
		// The address must be non-null. Both the literal text backslash-r-backslash-n and real
		// newlines are removed, so A St\r\nB becomes A StB.
		String desc = subbranch.getAddress();
		desc = desc.replace("\\r\\n", "");
		desc = desc.replace("\n", "");
		holder.descriptionView.setText(desc);
		// The distance color is read from the config on each bind.
		holder.distanceView.setTextColor(APPFactoryApplication.getInstance().getConfig().getSecondTextColor());
		holder.distanceView.setText(subbranch.getDistance());
		
		return convertView;
	}
}
