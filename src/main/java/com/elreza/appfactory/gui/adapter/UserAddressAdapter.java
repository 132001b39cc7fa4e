/*
 * Shows the user's saved addresses as rows of name, contact and street address. Each row has a
 * choice button that shows the selected image on the row whose id equals the shared selectedId
 * buffer. Tapping that button reports the row's position through the SelectionListener's
 * onIndexSelected.
 */
package com.elreza.appfactory.gui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elreza.appfactory.dto.UserAddressItemDto;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

public class UserAddressAdapter extends BaseAdapter {
	
	private Activity activity;
	
	private List<UserAddressItemDto> addresses;

	/**
	 * Shared by reference with the caller and compared by string content against each address id
	 * on every bind.
	 */
	private StringBuffer selectedId;
	
	/**
	 * Must be non-null and stays fixed for the adapter's life, so hiding the choice button below
	 * never needs undoing on a recycled row.
	 */
	private String source;
	
	SelectionListener listener;
	
	public UserAddressAdapter(Activity activity, List<UserAddressItemDto> addresses, StringBuffer selectedId, String source) {
		this.activity = activity;
		this.addresses = addresses;
		this.selectedId = selectedId;
		this.source = source;
	}
	
	public void setListener(SelectionListener listener) {
		this.listener = listener;
	}
	
	@Override
	public int getCount() {
		return (addresses == null || addresses.size() == 0) ? 0 : addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View view, ViewGroup parent) {
		UserAddressHolder holder;

		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.address_item, null);
			
			holder = new UserAddressHolder(this);
			holder.name = (TextView)view.findViewById(R.id.address_name);
			holder.choice = (ImageButton)view.findViewById(R.id.address_choice);
			holder.phone = (TextView)view.findViewById(R.id.address_phone);
			holder.description = (TextView)view.findViewById(R.id.address_description);
			view.setTag(holder);
		} else {
			holder = (UserAddressHolder)view.getTag();
		}

		UserAddressItemDto item = addresses.get(position);
		holder.name.setText(item.getName());
		holder.phone.setText(item.getContact());
		holder.description.setText(item.getStreetaddress());
		if (selectedId.toString().equals(item.getId())) {
			holder.choice.setImageResource(R.drawable.going_yes);
		} else {
			holder.choice.setImageResource(R.drawable.going_no);
		}
		
		// A fresh listener on each bind captures this row's final position; a reused button would
		// otherwise report its previous row.
		holder.choice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (UserAddressAdapter.this.listener != null) {
					UserAddressAdapter.this.listener.onIndexSelected(position);
				}
			}
		});
		
		// With source "usercenter", every choice button is hidden; any other value leaves them
		// visible.
		if (source.equals("usercenter")) {
			holder.choice.setVisibility(View.GONE);
		}
		
		return view;
	}
}
