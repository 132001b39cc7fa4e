/*
 * Binds the user's votes to rows that show an optional picture, the item name, and the vote time
 * and result, each after a fixed Chinese label. Each row is inflated once, and its views are
 * cached in a MyVoteItemHolder stored as the view tag.
 */
package com.elreza.appfactory.gui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageLoader;
import com.elreza.appfactory.dto.MyVoteItemDto;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

public class MyVoteListAdapter extends BaseAdapter {
	
	private Activity activity;
	
	private List<MyVoteItemDto> votes;
	
	private ImageLoader imageLoader;
	
	public MyVoteListAdapter(Activity activity, List<MyVoteItemDto> votes, ImageLoader imageLoader) {
		this.activity = activity;
		this.votes = votes;
		this.imageLoader = imageLoader;
	}
	
	@Override
	public int getCount() {
		return (votes == null || votes.size() == 0) ? 0 : votes.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View view, ViewGroup parent) {
		MyVoteItemHolder holder;
		
		// A null view means no row is recycled, so a fresh one is inflated and its views are
		// looked up once; otherwise the holder from the tag is reused.
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.myvotelist_item, null);
			
			holder = new MyVoteItemHolder(this);
			holder.nameView = (TextView)view.findViewById(R.id.myvote_name);
			holder.picView = (ImageView)view.findViewById(R.id.myvote_image);
			holder.resultView = (TextView)view.findViewById(R.id.myvote_result);
			holder.timeView = (TextView)view.findViewById(R.id.myvote_time);
			view.setTag(holder);
		} else {
			holder = (MyVoteItemHolder)view.getTag();
		}
		
		MyVoteItemDto item = votes.get(position);
		// A null or empty image hides the picture. Visibility is set in both branches because a
		// recycled row may carry the other state.
		if (item.getImg() != null && !item.getImg().equals("")) {
			holder.picView.setVisibility(View.VISIBLE);
			imageLoader.loadImage(item.getImg(), holder.picView, R.drawable.smallloading, R.drawable.smallloadfail, 
					AppUtils2.dipToPx(activity, 80f), AppUtils2.dipToPx(activity, 80f));
		} else {
			holder.picView.setVisibility(View.GONE);
		}
		holder.nameView.setText(item.getName());
		holder.timeView.setText("投票时间："+ item.getVotetime());		
		// The result line shows the item's key after the label.
		holder.resultView.setText("投票结果：" + item.getKey());
		
		return view;
	}
}
