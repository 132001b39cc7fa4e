/*
 * Lists the user's orders in a pull-to-refresh list under tabs, with each tab sending a different
 * paytype value. OrderListLoadTask handles the first load, tab switches and retries,
 * OrderListRefreshTask runs when the list is pulled down, and OrderListMoreTask runs when the end
 * is reached. All three take a request built by request(p) from the current tab. The list loads
 * again whenever the activity restarts.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.OrderItemDto;
import com.elreza.appfactory.dto.RequestMyOrdersListDto;
import com.elreza.appfactory.gui.adapter.OrderListAdapter;
import com.elreza.appfactory.gui.widget.LoadCallback;
import com.elreza.appfactory.gui.widget.PullLoadListView;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils2;
import com.image.loader.ImageLoader;

import java.util.ArrayList;

/**
 * 我的订单：按支付方式分三个标签，可下拉刷新、上拉加载更多
 */
public class MyOrderListActivity extends Activity implements View.OnClickListener, LoadCallback {

	Resources resources;

	Context context;

	View loadingView;

	View errorView;

	View emptyView;

	PullLoadListView listView;

	OrderListAdapter adapter;

	ArrayList<OrderItemDto> orders = new ArrayList<OrderItemDto>();

	ImageLoader adapterExtra;

	/**
	 * Page number sent by onLoadEnd; it starts at "1" and is not changed anywhere in this class.
	 */
	String page = "1";

	/**
	 * Paytype sent with each request; tab1 sets "1" and tab2 sets "2", while showTabs uses the
	 * zero-based indexes 0 and 1 for those same tabs.
	 */
	String currentTab = "1";

	Button firstTab;

	Button secondTab;

	Button thirdTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myorderlist);
		resources = getResources();
		context = this;
		((RelativeLayout) findViewById(R.id.myorderlist_top)).setBackgroundColor(APPFactoryApplication.getInstance()
				.getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.myorderlist_return);
		returnButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(this);
		firstTab = (Button) findViewById(R.id.myorderlist_tab1);
		secondTab = (Button) findViewById(R.id.myorderlist_tab2);
		thirdTab = (Button) findViewById(R.id.myorderlist_tab3);
		firstTab.setOnClickListener(this);
		secondTab.setOnClickListener(this);
		thirdTab.setOnClickListener(new OrderTabClickListener(this));
		// Index 0 matches currentTab's initial value "1", so the first tab appears selected from
		// the start.
		showTabs(0);
		loadingView = findViewById(R.id.myorderlist_loading);
		errorView = findViewById(R.id.myorderlist_reload);
		errorView.setOnClickListener(this);
		emptyView = findViewById(R.id.myorderlist_empty);
		adapterExtra = ImageLoader.getInstance(getApplicationContext());
		listView = (PullLoadListView) findViewById(R.id.myorderlist_list);
		listView.setPullRefreshEnable(true);
		listView.setRefreshTime(AppUtils2.getString(this, "myorderrefreshtime", ""));
		listView.setLoadCallback(this);
		adapter = new OrderListAdapter(this, orders, adapterExtra);
		listView.setAdapter(adapter);
		loadOrders();
	}

	/**
	 * Restyles all three tabs on each call: the tab at index selected gets background state 1 and
	 * white text, and the others get state 0 and the base text color. For showTabs(1), index 1 is
	 * active and indexes 0 and 2 are not.
	 */
	private void showTabs(int selected) {
		Button[] tabs = { firstTab, secondTab, thirdTab };
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setBackgroundDrawable(resources.getDrawable(AppUtils2.getTabBackgroundRes(APPFactoryApplication
					.getInstance().getConfig().getColorvalue(), i == selected ? 1 : 0, i)));
			tabs[i].setTextColor(resources.getColor(i == selected ? R.color.white : R.color.first_base_text_color));
		}
	}

	/**
	 * Every request carries the current tab as paytype, so switching tabs changes what all three
	 * tasks fetch; p is the page to request.
	 */
	private RequestMyOrdersListDto request(String p) {
		RequestMyOrdersListDto request = new RequestMyOrdersListDto();
		request.setPid(resources.getString(R.string.pid));
		request.setMerchantid(resources.getString(R.string.merchantid));
		request.setSessionid(SessionStore.getCurrentValue());
		request.setPaytype(currentTab);
		request.setP(p);
		return request;
	}

	void loadOrders() {
		new OrderListLoadTask(this).execute(request("1"));
	}

	void showEmptyHint() {
		((TextView) findViewById(R.id.myorderlist_empty_text)).setText("暂无相关订单");
	}

	/**
	 * 订单状态：0未支付，1待消费/待发货/待自提，2已支付，3已完成，4已取消
	 */
	public String getOrderStatus(int flag, String goodtype, String delivertype) {
		// Status 1 splits further: goodtype "1" means awaiting consumption, otherwise delivertype
		// "1" means awaiting shipment and any other value means awaiting pickup. For example, flag
		// 1 with goodtype "2" and delivertype "1" gives "待发货". Unknown flags yield an empty
		// string.
		switch (flag) {
		case 0:
			return "未支付";
		case 1:
			if ("1".equals(goodtype)) {
				return "待消费";
			}
			return "1".equals(delivertype) ? "待发货" : "待自提";
		case 2:
			return "已支付";
		case 3:
			return "已完成";
		case 4:
			return "已取消";
		default:
			return "";
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myorderlist_return:
			finish();
			break;
		case R.id.myorderlist_tab1:
		case R.id.myorderlist_tab2:
			String tab = v.getId() == R.id.myorderlist_tab1 ? "1" : "2";
			// Tapping the tab already shown does nothing and starts no reload; a switch updates
			// currentTab before loadOrders so the new request uses it.
			if (!currentTab.equals(tab)) {
				currentTab = tab;
				showTabs(tab.equals("1") ? 0 : 1);
				loadOrders();
			}
			break;
		case R.id.myorderlist_reload:
			loadOrders();
			break;
		}
	}

	/**
	 * A pull-down refresh always asks for page "1" again.
	 */
	public void onLoadBegin() {
		new OrderListRefreshTask(this).execute(request("1"));
	}

	public void onLoadEnd() {
		new OrderListMoreTask(this).execute(request(page));
	}

	/**
	 * Fetches page "1" again each time the activity returns after being stopped.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		loadOrders();
	}
}
