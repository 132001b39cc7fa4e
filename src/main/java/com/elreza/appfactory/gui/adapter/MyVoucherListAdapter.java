/*
 * Fills voucher rows from MyVoucherItemDto entries. Each row shows an optional picture loaded
 * through the ImageLoader, the name, the start and end times, a status text and a shown price.
 * Each row is inflated once and then reused through the MyVoucherItemHolder in its tag. Every
 * field is rewritten on each bind, so a recycled row keeps no stale data.
 */
package com.elreza.appfactory.gui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageLoader;
import com.elreza.appfactory.dto.MyVoucherItemDto;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

public class MyVoucherListAdapter extends BaseAdapter {
	
	private Activity activity;
	
	private List<MyVoucherItemDto> vouchers;
	
	private ImageLoader imageLoader;
	
	
	
	public MyVoucherListAdapter(Activity activity, List<MyVoucherItemDto> vouchers, ImageLoader imageLoader) {
		this.activity = activity;
		this.vouchers = vouchers;
		this.imageLoader = imageLoader;
	}
	
	@Override
	public int getCount() {
		// Null and empty lists both give 0; an empty list would give 0 from size() anyway.
		return (vouchers == null || vouchers.size() == 0) ? 0 : vouchers.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View view, ViewGroup viewGroup) {
		MyVoucherItemHolder holder;
		
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.myvoucherlist_item, null);
			
			holder = new MyVoucherItemHolder(this);
			holder.picView = (ImageView)view.findViewById(R.id.myvoucher_image);
			holder.nameView = (TextView)view.findViewById(R.id.myvoucher_name);
			holder.startView = (TextView)view.findViewById(R.id.myvoucherstart_time);
			holder.endView = (TextView)view.findViewById(R.id.myvoucherend_time);
			holder.statusView = (TextView)view.findViewById(R.id.myvoucher_status);
			holder.priceView = (TextView)view.findViewById(R.id.myvoucher_price);
			view.setTag(holder);
		} else {
			holder = (MyVoucherItemHolder)view.getTag();
		}
		
		MyVoucherItemDto item = vouchers.get(position);
		// A null or empty image hides the picture view; a non-empty one makes it visible again,
		// since the row may be recycled from a hidden one.
		if (item.getImg() != null && !item.getImg().equals("")) {
			holder.picView.setVisibility(View.VISIBLE);
			imageLoader.loadImage(item.getImg(), holder.picView, R.drawable.smallloading, R.drawable.smallloadfail, 
					AppUtils2.dipToPx(activity, 80f), AppUtils2.dipToPx(activity, 80f));
		} else {
			holder.picView.setVisibility(View.GONE);
		}
		holder.nameView.setText(item.getName());
		holder.startView.setText(item.getXiaofeistarttime());
		holder.endView.setText(item.getXiaofeiendtime());
		// getFlag must be non-null; the status text is that flag's value, not its key.
		holder.statusView.setText(item.getFlag().getValue());
		holder.priceView.setText(item.getShowprice());

		
		return view;
	}
	

	
	
}
