/*
 * Grid adapter for the cells on home view-pager pages. Each cell shows a title and an icon, loaded
 * through ImageLoader or set from a resource. A new view is inflated on every call, given a
 * translucent white background, and sized from HomeViewPagerActivity's static grid dimensions.
 */
package com.elreza.appfactory.gui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elreza.appfactory.gui.activity.HomeViewPagerActivity;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils2;
import com.image.loader.ImageLoader;

import java.util.ArrayList;

public class HomeViewPagerGridAdapter extends BaseAdapter {
	
	private ArrayList<String>	titles	= new  ArrayList<String>();
	public ArrayList<Integer> iconResIds = new ArrayList<Integer>();
	public ArrayList<String> imageSources = new ArrayList<String>();
	private LayoutInflater	inflater;
	private Context			context;
	private ImageLoader		imageLoader;
	
	public HomeViewPagerGridAdapter(Context c, ArrayList<String> titles , ArrayList<Integer> iconResIds , ArrayList<String> imageSources,ImageLoader imageLoader) {
		this.context = c;
		this.titles.addAll(titles);
		this.iconResIds.addAll(iconResIds);
		this.inflater = LayoutInflater.from(context);
		// The title and icon lists are copied, but imageSources stays the caller's list.
		this.imageSources = imageSources;
		this.imageLoader = imageLoader;
	}
	
	
	
	
	public int getCount() {
		
		return titles.size() > 0 ? titles.size() : 0;
	}
	
	public Object getItem(int position) {
		
		return titles.get(position);
	}
	
	public long getItemId(int position) {
		
		return position;
	}
	
	
	
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// convertView is ignored, so each call builds a fresh view and no recycled image needs
		// clearing.
		View v = inflater.inflate(R.layout.home_grid_item, null);
		TextView name = (TextView) v.findViewById(R.id.name);
		ImageView image = (ImageView) v.findViewById(R.id.image);
		name.setText(titles.get(position));
		name.setTextColor(context.getResources().getColor(R.color.gray2));
		

		// A -1 id means no icon. A source containing ":" loads remotely at 50×50 dp; otherwise the
		// resource becomes the background.
		if (iconResIds.get(position) != -1) {
			if(imageSources.get(position).contains(":")){
				imageLoader.loadImage(imageSources.get(position), image, iconResIds.get(position), iconResIds.get(position),
						AppUtils2.dipToPx(context, 50), AppUtils2.dipToPx(context, 50));
			}else{
				image.setBackgroundResource(iconResIds.get(position));
			}
		}
		
		//背景半透明
		v.setBackgroundColor(Color.WHITE);
		// An alpha of 40 out of 255 leaves the white roughly 16% opaque.
		v.getBackground().setAlpha(40);
		// HomeViewPagerActivity.gridItemWidth and gridItemHeight must hold computed sizes before
		// the grid is drawn.
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(HomeViewPagerActivity.gridItemWidth,  HomeViewPagerActivity.gridItemHeight);
		v.setLayoutParams(layoutParams);
		return v;
	}
	
}
