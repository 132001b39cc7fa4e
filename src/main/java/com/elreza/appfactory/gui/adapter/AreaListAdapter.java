/*
 * Binds a list of areas to rows that show each name and its count, and draws the selected area in
 * the app's theme color. getView inflates a row once and keeps its views in an AreaHolder stored
 * as the view tag. When the list recycles that row, getView rebinds the same holder.
 */
package com.elreza.appfactory.gui.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elreza.appfactory.dto.AreaDto;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

public class AreaListAdapter extends BaseAdapter {
	
    private List<AreaDto> areas;
    
    private LayoutInflater inflater;
    private String selectedAreaId;
    private String selectedCountry;
    private String currentCountry;
    
    private Resources resources;
    
    /**
     * currentCountry and selectedAreaId must be non-null, since getView calls equals on them.
     */
    public AreaListAdapter(Resources resources, LayoutInflater inflater,List<AreaDto> areas,String selectedAreaId,String selectedCountry,String currentCountry) {
    	this.inflater = inflater;
    	this.areas = areas;
    	this.selectedAreaId = selectedAreaId;
    	this.selectedCountry = selectedCountry;
    	this.currentCountry = currentCountry;
    	this.resources = resources;
    }
    
	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		if (areas == null || areas.size()==0)
			return 0;
		return areas.size();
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
		AreaHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.subbranch_country_item, null);

			holder = new AreaHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.subbranch_city_name);
			holder.countView = (TextView) convertView.findViewById(R.id.subbranch_city_shop_num);
			
			convertView.setTag(holder);
		} else {
			holder = (AreaHolder) convertView.getTag();
		}

		// Every text and color is set on each call, because a recycled row still carries the last
		// row's text and colors.
		AreaDto area = areas.get(position);
		holder.nameView.setText(area.getName());
		// A count of 12 shows as "( 12 )".
		holder.countView.setText("( "+area.getCount()+" )");
		// Highlighting needs two matches: the shown country must be the selected one, and this
		// area's id must be the selected id.
		if (currentCountry.equals(selectedCountry) && selectedAreaId.equals(area.getId())) {
			holder.nameView.setTextColor(APPFactoryApplication.getInstance().getConfig().getColor());
			holder.countView.setTextColor(APPFactoryApplication.getInstance().getConfig().getColor());
		} else {
			holder.nameView.setTextColor(Color.parseColor("#585858"));
			holder.countView.setTextColor(Color.parseColor("#a7a7a7"));
		}
		return convertView;
	}
}
