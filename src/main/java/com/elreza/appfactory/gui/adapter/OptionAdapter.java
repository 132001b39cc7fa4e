/*
 * Lists order options as rows of text with a check image, and marks the row whose key matches a
 * shared selectedKey buffer. Each bind attaches an OptionClickListener that reports the tapped
 * option's key to the SelectionListener. The adapter never writes selectedKey, so the listener's
 * owner must update the buffer and refresh the list for the check mark to move.
 */
package com.elreza.appfactory.gui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elreza.appfactory.dto.KeyValueDto;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

/** 下单-选项 */
public class OptionAdapter extends BaseAdapter {

    private Activity activity;

    /** 选项项 */
    private List<KeyValueDto> options;

    /** 已选择 */
    private StringBuffer selectedKey;

    /** 监听 */
    SelectionListener listener;

    /**
     * 构造
     * @param activity
     * @param options
     */
    public OptionAdapter(Activity activity,List<KeyValueDto> options,StringBuffer selectedKey){
        super();
        this.activity = activity;
        this.options = options;
        this.selectedKey = selectedKey;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /** 获取项个数 */
    @Override
    public int getCount(){
        return (this.options != null && this.options.size() != 0)
                ? this.options.size()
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
        OptionViewHolder holder = null;
        // 对convertView的重用，ViewHolder进行了优化。
        // 当返回的convertView为空时，创建一个新的行视图，
        // 还有一个ViewHolder对象，将holder的子元素存入ViewHolder中。
        if (convertView == null){
            convertView = activity.getLayoutInflater().inflate(R.layout.deliverystyle_item, null);
            holder = new OptionViewHolder(this);
            holder.text = (TextView) convertView.findViewById(R.id.orderform_delivery_item);
            holder.checkbox = (ImageButton) convertView.findViewById(R.id.orderform_checkbox);
            convertView.setTag(holder);
        }
        else{
            // 当convertView之前有赋值，向其tag添加holder对象，利用这个holder对象
            // 获取相应的控件的引用，在对其进行各项重新赋值。
            holder = (OptionViewHolder) convertView.getTag();
        }

        final KeyValueDto option =options.get(position);

        holder.text.setText(option.getValue());
        // Only a row whose key equals the buffer's text gets going_yes. A buffer that matches no
        // key leaves every row unchecked.
        if(selectedKey.toString().equals(option.getKey())){
            holder.checkbox.setImageResource(R.drawable.going_yes);
        }else{
            holder.checkbox.setImageResource(R.drawable.going_no);
        }

        // Replaced on each bind so a recycled row reports its current option.
        holder.checkbox.setOnClickListener(new OptionClickListener(this,option));

        return convertView;
    }

}
