/*
 * Binds PersonalItemBean entries to rows with a name, a number and an icon set as the background
 * resource, reusing inflated rows through a PersonalItemHolder tag.
 */
package com.elreza.appfactory.gui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elreza.appfactory.bean.PersonalItemBean;
import com.elreza.appfactory.malayouhuo.R;

import java.util.ArrayList;

public class PersonalListAdapter extends BaseAdapter {
	
	private Activity activity;
	
	private ArrayList<PersonalItemBean> items;
	
	public PersonalListAdapter(Activity activity, ArrayList<PersonalItemBean> items) {
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// Only null is special-cased; an empty list gives 0 through size().
		return  items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed, rather than the bean; getItemId likewise uses the
		// position as the id.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PersonalItemHolder holder;
		
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.personal_item, null);
			
			holder = new PersonalItemHolder(this);
			holder.nameView = (TextView)convertView.findViewById(R.id.personal_name);
			holder.numberView = (TextView)convertView.findViewById(R.id.personal_number);
			holder.iconView = (ImageView)convertView.findViewById(R.id.personal_icon);
			convertView.setTag(holder);
		} else {
			holder = (PersonalItemHolder)convertView.getTag();
		}
		
		PersonalItemBean item = items.get(position);
		holder.nameView.setText(item.getName());
		// getImageId must be a valid drawable id; it is applied as the view's background, not as
		// its image.
		holder.iconView.setBackgroundResource(item.getImageId());
		holder.numberView.setText(item.getNumber());
		
		return convertView;
	}
}
