/*
 * Shows phone numbers as call_item rows, each with the configured phone icon drawn to the right of
 * the number. The icon is attached once, when the row is inflated. The text and its colour are
 * refreshed on every bind from the PhoneDto at that position and the app config.
 */
package com.elreza.appfactory.gui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elreza.appfactory.dto.PhoneDto;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

/** 电话项适配器 */
public class PhoneAdapter extends BaseAdapter {

    private Activity activity;

    /** 电话项 */
    private List<PhoneDto> phones;

    /**
     * 构造
     * @param activity
     * @param phones
     */
    public PhoneAdapter(Activity activity,List<PhoneDto> phones){
        super();
        this.activity = activity;
        this.phones = phones;
    }

    /** 获取项个数 */
    @Override
    public int getCount(){
        // A null list and an empty list both give 0 rows.
        return (this.phones != null && this.phones.size() != 0)
                ? this.phones.size()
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
        PhoneViewHolder holder = null;

        if (convertView == null){
            convertView = activity.getLayoutInflater().inflate(R.layout.call_item, null);
            holder = new PhoneViewHolder(this);
            holder.phone = (TextView) convertView.findViewById(R.id.phone_number);

            Drawable d = activity.getResources().getDrawable(APPFactoryApplication.getInstance().getConfig().getPhone2());
            // setCompoundDrawables draws with the bounds the drawable already has, so they are set
            // to its minimum size first; without them the icon would have no size.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            holder.phone.setCompoundDrawables(null, null, d, null);

            convertView.setTag(holder);
        }
        else{
            holder = (PhoneViewHolder) convertView.getTag();
        }

        //填充数据
        PhoneDto info =phones.get(position);
        // The colour is read from config on every bind, so a recycled row follows the current
        // setting.
        holder.phone.setTextColor(APPFactoryApplication.getInstance().getConfig().getSecondTextColor());

        holder.phone.setText(info.getPhone());

        return convertView;
    }

}
