/*
 * Binds a list of branch DTOs to appoint_item rows that show a name, an address and an optional
 * call button. getView inflates a row once, caches its views in a BranchViewHolder stored as the
 * row's tag, and refills those views from the branch at that position on every bind. When a branch
 * has at least one phone, a fresh CallClickListener tied to that branch goes on the button, and a
 * tap opens a dialog through this adapter's activity.
 */
package com.elreza.appfactory.gui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elreza.appfactory.dto.MiddleSubbranchDto;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

/** 分店地址项适配器 */
public class BranchAdapter extends BaseAdapter {

    /**
     * Left package-visible so CallClickListener can read it to build the call dialog.
     */
    Activity activity;

    /** 分店项 */
    private List<MiddleSubbranchDto> branches;

    /**
     * 构造
     * @param activity
     * @param branches
     */
    public BranchAdapter(Activity activity,List<MiddleSubbranchDto> branches){
        super();
        this.activity = activity;
        this.branches = branches;
    }


    /** 获取项个数 */
    @Override
    public int getCount(){
        // A null list and an empty list both give 0 rows, so the list may be null until data
        // arrives.
        return (this.branches != null && this.branches.size() != 0)
                ? this.branches.size()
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
        BranchViewHolder holder = null;

        if (convertView == null){
            convertView = activity.getLayoutInflater().inflate(R.layout.appoint_item, null);
            holder = new BranchViewHolder(this);
            holder.name = (TextView) convertView.findViewById(R.id.appoint_shopname);
            holder.address = (TextView) convertView.findViewById(R.id.appoint_add);
            holder.callButton = (ImageButton) convertView.findViewById(R.id.appoint_tel);

            convertView.setTag(holder);
        }
        else{
            holder = (BranchViewHolder) convertView.getTag();
        }

        //填充数据
        final MiddleSubbranchDto branch =branches.get(position);
        holder.name.setText(branch.getName());
        // Visibility is set in both branches because a recycled row may still show the previous
        // branch's button.
        if(branch.getPhone()!=null&&branch.getPhone().size()>=1){
            holder.callButton.setVisibility(View.VISIBLE);
            holder.callButton.setImageDrawable(activity.getResources()
                    .getDrawable(APPFactoryApplication.getInstance().getConfig().getPhone2()));
            // A new listener on each bind replaces the one left on a recycled row, so a tap always
            // uses this position's branch.
            holder.callButton.setOnClickListener(new CallClickListener(this,branch));
        }else{
            holder.callButton.setVisibility(View.GONE);
        }
        holder.address.setText(branch.getAddress());
        return convertView;
    }
}
