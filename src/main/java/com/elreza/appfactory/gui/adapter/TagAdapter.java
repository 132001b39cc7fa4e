/*
 * Lists goods categories as goodssort_item rows and highlights the one whose id equals selectedId.
 * getView inflates a row once through the supplied inflater and keeps its label in a TagViewHolder
 * tag. On each bind it sets the text, colour and background from the TagDto and the configured
 * selected background.
 */
package com.elreza.appfactory.gui.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elreza.appfactory.dto.TagDto;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

/** 分类适配器 */
public class TagAdapter extends BaseAdapter {

    /** 分类项 */
    private List<TagDto> tags;

    /** 选中的key */
    private String selectedId;

    private LayoutInflater inflater;

    /**
     * Resolves the white colour and the selected background drawable on each bind.
     */
    private Resources resources;

    /**构造器
     * @param tags list-分类项
     * @param selectedId 当前选中的分类id
     * @param inflater 填充器
     */
    public TagAdapter(Resources resources,LayoutInflater inflater,List<TagDto> tags,String selectedId){
        super();
        this.inflater = inflater;
        this.tags = tags;
        this.selectedId = selectedId;
        this.resources = resources;
    }

    /** 获取项个数 */
    @Override
    public int getCount(){
        // A null list and an empty list both give 0 rows.
        return (this.tags != null && this.tags.size() != 0)
                ? this.tags.size()
                : 0;
    }

    /** 获取项 */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /** itemID */
    @Override
    public long getItemId(int position){
        return 0;
    }

    /** 获取每项View */
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        TagViewHolder holder = null;
        // 对convertView的重用，ViewHolder进行了优化。
        // 当返回的convertView为空时，创建一个新的行视图，
        // 还有一个ViewHolder对象，将holder的子元素存入ViewHolder中。
        if (convertView == null){
            convertView =inflater.inflate(R.layout.goodssort_item, null);
            holder = new TagViewHolder(this);
            holder.label = (TextView) convertView.findViewById(R.id.goodssort_item);
            convertView.setTag(holder);
        }
        else{
            // 当convertView之前有赋值，向其tag添加holder对象，利用这个holder对象
            // 获取相应的控件的引用，在对其进行各项重新赋值。
            holder = (TagViewHolder) convertView.getTag();
        }

        //填充数据
        TagDto tag =tags.get(position);

        // selectedId is set only in the constructor and must not be null, so highlighting a
        // different category needs a new adapter.
        if(selectedId.equals(tag.getId())){
            // The selected row gets white text over the config's selected background drawable.
            holder.label.setTextColor(resources.getColor(R.color.white));
            holder.label.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig().getGoodsSortItem().getSelectedBackground()));
        }else{
            holder.label.setTextColor(Color.BLACK);
            // The background is cleared explicitly so a recycled row does not keep an earlier
            // highlight.
            holder.label.setBackgroundDrawable(null);
        }

        holder.label.setText(tag.getName());
        return convertView;
    }

}
