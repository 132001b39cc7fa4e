/*
 * Builds home-screen grid cells from parallel lists of titles, icon resource ids and image
 * sources, where index i in each list describes the same cell. Each getView call inflates a new
 * cell, sets its title, and either loads a network image or uses a local resource. It then sizes
 * the cell from BaseActivity's grid dimensions.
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

import com.image.loader.ImageLoader;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.gui.activity.BaseActivity;
import com.elreza.appfactory.malayouhuo.R;

import java.util.ArrayList;

/**
 * 首页网格适配器
 */

public class HomeGridAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Its size sets the cell count, so icons and images must be at least as long or getView reads
     * past their end.
     */
    private ArrayList<String> titles=new ArrayList<String>();

    public ArrayList<Integer> icons=new ArrayList<Integer>();

    public ArrayList<String> images=new ArrayList<String>();

    private boolean showImages;

    private ImageLoader imageLoader;

    public HomeGridAdapter(Context context, ArrayList<String> titles,ArrayList<Integer> icons,ArrayList<String> images, boolean showImages,ImageLoader imageLoader){
        this.context=context;
        this.titles = titles;
        this.icons = icons;
        this.images = images;
       this.showImages=showImages;
        inflater=LayoutInflater.from(this.context);
        this.imageLoader = imageLoader;
    }


    @Override
    public int getCount() {
        // Equal to titles.size(); titles must not be null.
        return titles.size()>0?titles.size():0;
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        // The recycled view passed in is ignored, so each call inflates a fresh cell.
        v=inflater.inflate(R.layout.home_grid_item, null);
        v.setBackgroundColor(Color.parseColor("#40000000"));
        TextView name=(TextView) v.findViewById(R.id.name);
        ImageView image=(ImageView) v.findViewById(R.id.image);
        name.setText(titles.get(position));
        // An icon id of -1 leaves the image empty.
        if(icons.get(position)!=-1){

            // 含":"的视为网络地址，否则使用本地资源
            if(images.get(position).contains(":")){
                // The icon serves as both the loading placeholder and the failure image, at 50dp
                // square.
                imageLoader.loadImage(images.get(position),image,icons.get(position),icons.get(position),AppUtils2.dipToPx(context,50f), AppUtils2.dipToPx(context,50f));
            }else{
                image.setBackgroundResource(icons.get(position));
            }
        }
        AbsListView.LayoutParams param=new AbsListView.LayoutParams(BaseActivity.gridItemWidth, BaseActivity.gridItemHeight);
        // With showImages false the image view is hidden after binding, leaving only the title.
        if(!showImages){
            image.setVisibility(View.GONE);
        }
        v.setLayoutParams(param);
        return v;
    }

}
