/*
 * Binds branch choices to rows that show name, distance and address, with the distance drawn in
 * the config's second text color. Each row's views are found once into a SubbranchChoiceHolder
 * stored as the view tag. Recycled rows are rebound by overwriting every field.
 */
package com.elreza.appfactory.gui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elreza.appfactory.dto.MiddleSubbranchDto;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

public class SubbranchChoiceAdapter extends BaseAdapter{

	private Activity activity;
	private List<MiddleSubbranchDto> subbranches;
	
	
	public SubbranchChoiceAdapter(Activity activity,List<MiddleSubbranchDto> subbranches){
		this.activity = activity;
		this.subbranches = subbranches;
	}
	
	
	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are shown.
		if (subbranches == null || subbranches.size()==0)
			return 0;
		return subbranches.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns no item and id 0, so a click handler has to read the entry at the position from
		// the list passed in.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		SubbranchChoiceHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.subbranchchoice_item, null);

			holder = new SubbranchChoiceHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.subbranchchoice_item_name);
			holder.distanceView = (TextView) convertView.findViewById(R.id.subbranchchoice_item_distance);
			holder.addressView = (TextView) convertView.findViewById(R.id.subbranchchoice_item_add);
			
			convertView.setTag(holder);
		} else {
			holder = (SubbranchChoiceHolder) convertView.getTag();
		}

		// Name, distance and address are shown as given, with no trimming.
		MiddleSubbranchDto subbranch = subbranches.get(position);
		holder.nameView.setText(subbranch.getName());
		holder.distanceView.setText(subbranch.getDistance());
		holder.distanceView.setTextColor(APPFactoryApplication.getInstance().getConfig().getSecondTextColor());
		holder.addressView.setText(subbranch.getAddress());
		
		return convertView;
	}
}
