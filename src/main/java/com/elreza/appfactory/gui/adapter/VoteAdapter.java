/*
 * Binds votes to rows with an optional thumbnail, a name and a single-line description. Row views
 * are found once into a VoteHolder stored as the view tag. Each bind then resets image visibility
 * and text, so a recycled row shows only the current vote. Thumbnails load through the ImageLoader
 * passed in.
 */
package com.elreza.appfactory.gui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageLoader;
import com.elreza.appfactory.dto.VoteDto;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

public class VoteAdapter extends BaseAdapter{

	private Activity activity;
	private List<VoteDto> votes;
	private ImageLoader imageLoader;
	
	
	public VoteAdapter(Activity activity,List<VoteDto> votes,ImageLoader imageLoader){
		this.activity = activity;
		this.votes = votes;
		this.imageLoader = imageLoader;
	}
	
	
	@Override
	public int getCount() {
		// A null list counts as empty.
		if (votes == null || votes.size()==0)
			return 0;
		return votes.size();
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
		
		VoteHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.vote_item, null);

			holder = new VoteHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.vote_name);
			holder.descriptionView = (TextView) convertView.findViewById(R.id.vote_description);
			holder.imageView = (ImageView) convertView.findViewById(R.id.vote_image);
			
			convertView.setTag(holder);
		} else {
			holder = (VoteHolder) convertView.getTag();
		}

		VoteDto vote = votes.get(position);
		// A null or empty URL hides the image. Otherwise it loads at 80dp square, converted to
		// pixels, with the loading and failure drawables as placeholders.
		if (vote.getImg() != null && !vote.getImg().equals("")) {
			holder.imageView.setVisibility(View.VISIBLE);
			imageLoader.loadImage(vote.getImg(), holder.imageView, R.drawable.smallloading,
					R.drawable.smallloadfail, AppUtils2.dipToPx(activity, 80.0F), AppUtils2.dipToPx(activity,80.0F));
		} else {
			holder.imageView.setVisibility(View.GONE);
		}
		holder.nameView.setText(vote.getName());
		// The description must be non-null. Both the literal text backslash-r-backslash-n and real
		// newlines are removed, so Line1\r\nLine2 becomes Line1Line2.
		String desc = vote.getDesc();
		desc = desc.replace("\\r\\n", "");
		desc = desc.replace("\n", "");
		holder.descriptionView.setText(desc);
			
		return convertView;
	}
}
