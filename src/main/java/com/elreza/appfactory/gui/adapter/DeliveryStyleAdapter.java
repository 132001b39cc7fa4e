/*
 * Shows key/value options as rows. Each row has a label, an icon picked from the numeric key, and
 * a check image that marks the row whose key equals a shared selection buffer. Each row's check
 * button gets a DeliveryClickListener, which reports the row's key through the SelectionListener
 * given to setListener.
 */
package com.elreza.appfactory.gui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elreza.appfactory.dto.KeyValueDto;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

public class DeliveryStyleAdapter extends BaseAdapter {
	
	private Activity activity;
	
	private List<KeyValueDto> items;
	
	/**
	 * Held by reference, so any change the caller makes to this buffer shows on the next getView;
	 * it is compared by string content.
	 */
	private StringBuffer selectedKey;
	
	/**
	 * Package-private so DeliveryClickListener can read it at click time; while it is null, taps
	 * do nothing.
	 */
	SelectionListener listener;
	
	public DeliveryStyleAdapter(Activity activity, List<KeyValueDto> items, StringBuffer selectedKey) {
		this.activity = activity;
		this.items = items;
		this.selectedKey = selectedKey;
	}

	public void setListener(SelectionListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return (items == null || items.size() == 0) ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		DeliveryItemHolder holder;
		
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.deliverystyle_item, null);
			
			holder = new DeliveryItemHolder(this);
			holder.labelView = (TextView)convertView.findViewById(R.id.orderform_delivery_item);
			holder.checkButton = (ImageButton)convertView.findViewById(R.id.orderform_checkbox);
			holder.iconView = (ImageView)convertView.findViewById(R.id.itemicon);
			convertView.setTag(holder);
		} else {
			holder = (DeliveryItemHolder)convertView.getTag();
		}
		
		KeyValueDto item = items.get(position);
		holder.labelView.setText(item.getValue());
		// The key must be a decimal integer or parseInt throws; key "4" shows the to-shop icon,
		// while "3" falls to default and clears the image.
		int keyValue = Integer.parseInt(item.getKey());
		switch (keyValue) {
			case 1:
				holder.iconView.setImageResource(R.drawable.order_pay_zhifubao);
				break;
			case 2:
				holder.iconView.setImageResource(R.drawable.order_pay_good_arrive);
				break;
			case 4:
				holder.iconView.setImageResource(R.drawable.order_pay_to_shop);
				break;
			default:
					holder.iconView.setImageDrawable(null);
					break;
		}
		if (selectedKey.toString().equals(item.getKey())) {
			holder.checkButton.setImageResource(R.drawable.going_yes);
		} else {
			holder.checkButton.setImageResource(R.drawable.going_no);
		}
		// A new listener is set on every bind, because a recycled row's button would otherwise
		// still report the key of the row it showed before.
		holder.checkButton.setOnClickListener(new DeliveryClickListener(this, item));
		
		return convertView;
	}
}
