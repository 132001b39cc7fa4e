/*
 * Lists branches as rows with a name, a phone number and a phone icon, reusing inflated rows
 * through a SubBranchHolder stored as the view tag.
 */
package com.elreza.appfactory.gui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elreza.appfactory.dto.SimpleBranchDto;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

public class SubBranchCallAdapter extends BaseAdapter {
	
	private Activity activity;
	
	private List<SimpleBranchDto> branches;
	
	public SubBranchCallAdapter(Activity activity, List<SimpleBranchDto> branches) {
		this.activity = activity;
		this.branches = branches;
	}
	
	public int getCount() {
		// A null or empty list gives 0 rows.
		return (branches == null || branches.size() == 0) ? 0 : branches.size();
	}

	/**
	 * Like getItemId, returns a fixed value for every position, so list callers get no item or id
	 * back from the adapter.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View view, ViewGroup parent) {		
		SubBranchHolder holder;
		
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.subranchcall_item, null);
			
			holder = new SubBranchHolder(this);
			holder.nameView = (TextView)view.findViewById(R.id.call_item_name);
			holder.phoneView = (TextView)view.findViewById(R.id.call_item_num);
			holder.iconView = (ImageView)view.findViewById(R.id.phone_icon);
			view.setTag(holder);
		} else {
			holder = (SubBranchHolder)view.getTag();
		}
		
		SimpleBranchDto item = branches.get(position);
		
		holder.nameView.setText(item.getName());
		holder.phoneView.setText(item.getPhone());
		// The icon resource id is read from the application's config on every bind, so all rows
		// show the same drawable and a config change shows on the next bind.
		holder.iconView.setImageDrawable(activity.getResources().getDrawable(
				APPFactoryApplication.getInstance().getConfig().getPhone2()));
		return view;
	}
}
