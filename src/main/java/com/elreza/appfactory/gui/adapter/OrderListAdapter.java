/*
 * Shows the user's orders as rows with the order number, goods name and picture, total price,
 * quantity and a status text. The status comes from MyOrderListActivity.getOrderStatus, fed with
 * the parsed flag and the goods and delivery types. When the status equals the unpaid literal, the
 * status text is swapped for an action button. That button's tag holds the order number, and its
 * PayOrderClickListener opens the payment screen.
 */
package com.elreza.appfactory.gui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageLoader;
import com.elreza.appfactory.dto.OrderItemDto;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.gui.activity.MyOrderListActivity;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {
	
	/**
	 * Package-private so PayOrderClickListener can start activities and reach the application
	 * context through it.
	 */
	Activity activity;
	
	/**
	 * Same object as activity; the constructor's cast requires a MyOrderListActivity or throws
	 * ClassCastException.
	 */
	private MyOrderListActivity orderActivity;
	
	private List<OrderItemDto> orders;
	
	private ImageLoader imageLoader;
	
	/**
	 * Overwritten on every bind, so it holds the number of the row bound last, not of any
	 * particular row.
	 */
	private String orderNum;
	
	public OrderListAdapter(Activity activity, List<OrderItemDto> orders, ImageLoader imageLoader) {
		this.activity = activity;
		this.orderActivity = (MyOrderListActivity)activity;
		this.orders = orders;
		this.imageLoader = imageLoader;
	}
	
	@Override
	public int getCount() {
		return (orders == null || orders.size() == 0) ? 0 : orders.size();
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
		OrderItemHolder holder;
	
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.myordrelist_item, null);
			
			holder = new OrderItemHolder(this);
			holder.numberView = (TextView)view.findViewById(R.id.order_no);
			holder.nameView = (TextView)view.findViewById(R.id.order_name);
			holder.picView = (ImageView)view.findViewById(R.id.order_image);
			holder.priceView = (TextView)view.findViewById(R.id.order_price);
			holder.countView = (TextView)view.findViewById(R.id.order_count);
			holder.statusView = (TextView)view.findViewById(R.id.order_status);
			holder.actionButton = (Button)view.findViewById(R.id.order_status_bt);
			view.setTag(holder);
		} else {
			holder = (OrderItemHolder)view.getTag();
		}
		
		OrderItemDto item = orders.get(position);
		if (item.getGoodpic() != null && !item.getGoodpic().equals("")) {
			holder.picView.setVisibility(View.VISIBLE);
			imageLoader.loadImage(item.getGoodpic(), holder.picView, R.drawable.smallloading, R.drawable.smallloadfail, 
					AppUtils2.dipToPx(activity, 80f), AppUtils2.dipToPx(activity, 80f));
		} else {
			holder.picView.setVisibility(View.GONE);
		}
		orderNum = item.getOrdernum();
		holder.numberView.setText("订单编号：" + orderNum);
		holder.nameView.setText(item.getGoodname());
		holder.priceView.setText("总金额：" + item.getOrderprice());
		holder.countView.setText("数量：" + item.getQuantity());
		String goodtype = item.getGoodtype();
		String delivertype = item.getDelivertype();
		// getFlag must hold a decimal integer or parseInt throws.
		String order_status = orderActivity.getOrderStatus(Integer.parseInt(item.getFlag()), goodtype, delivertype);
		holder.statusView.setText(order_status);
		// The tag carries this row's order number to the click handler, which reads it from the
		// clicked view rather than from orderNum.
		holder.actionButton.setTag(orderNum);
		// Both visibilities are set in each branch, so a recycled row never shows the button and
		// the status together.
		if (order_status.equals("未支付")) {
			holder.statusView.setVisibility(View.GONE);
			holder.actionButton.setVisibility(View.VISIBLE);
			holder.actionButton.setOnClickListener(new PayOrderClickListener(this));
		} else {
			holder.statusView.setVisibility(View.VISIBLE);
			holder.actionButton.setVisibility(View.GONE);
		}
		
		return view;
	}
}
