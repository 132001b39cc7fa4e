/*
 * Binds cities to rows that show name and count, and marks the row at selectedIndex with the white
 * color resource as background and the theme color as text. Each row is inflated once and its
 * views are kept in a CityHolder set as the view tag. Recycled rows are rebound through that
 * holder.
 */
package com.elreza.appfactory.gui.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elreza.appfactory.dto.CityHaveDto;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

public class CityListAdapter extends BaseAdapter {
	
    private List<CityHaveDto> cities;
    
    private LayoutInflater inflater;
    private int selectedIndex;
    
    private Resources resources;
    
    public CityListAdapter(Resources resources, LayoutInflater inflater,List<CityHaveDto> citys,int selectedIndex) {
    	this.inflater = inflater;
    	this.cities = citys;
    	this.selectedIndex = selectedIndex;
    	this.resources = resources;
    }
    
    /**
     * Only stores the index; rows change their highlight when the list next calls getView, for
     * example after notifyDataSetChanged.
     */
    public void setSelectedIndex(int selectedIndex){
    	this.selectedIndex = selectedIndex;
    }
    
	@Override
	public int getCount() {
		// A null list counts as empty.
		if (cities == null || cities.size()==0)
			return 0;
		return cities.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.subbranch_city_item, null);

			holder = new CityHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.subbranch_city_name);
			holder.countView = (TextView) convertView.findViewById(R.id.subbranch_city_shop_num);
			
			convertView.setTag(holder);
			
		} else {
			holder = (CityHolder) convertView.getTag();
		}

		// Both branches set the background and both text colors, because a recycled row keeps
		// whatever styling its last position had.
		CityHaveDto city = cities.get(position);	
		holder.nameView.setText(city.getName());
		// A count of 3 shows as "( 3 )".
		holder.countView.setText("( "+city.getCount()+" )");
		// Selection is by position, so with selectedIndex 2 only the third row is highlighted, and
		// a negative index highlights none.
		if (position == selectedIndex) {
			convertView.setBackgroundColor(resources.getColor(R.color.white));
			holder.nameView.setTextColor(APPFactoryApplication.getInstance().getConfig().getColor());
			holder.countView.setTextColor(APPFactoryApplication.getInstance().getConfig().getColor());
		} else {
			convertView.setBackgroundColor(Color.parseColor("#e6e6e6"));
			holder.nameView.setTextColor(Color.parseColor("#585858"));
			holder.countView.setTextColor(Color.parseColor("#a7a7a7"));
		}
		return convertView;
	}
}
