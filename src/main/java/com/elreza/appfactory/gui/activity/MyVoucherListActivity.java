/*
 * Lists the user's vouchers page by page. loadVouchers builds a request from nextPage, the
 * session, merchant, pid and saved city, and hands it to MyVoucherListTask. The same method serves
 * the first load, load-more from MyVoucherListPullListener and retry from the failure view. Row
 * clicks go through MyVoucherItemClickListener, which relies on extraHeaderHidden to offset
 * positions, and the scroll listener toggles image loading on voucherAdapter.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.MyVoucherItemDto;
import com.elreza.appfactory.dto.RequestMyVoucherListDto;
import com.elreza.appfactory.gui.adapter.MyVoucherListAdapter;
import com.elreza.appfactory.gui.widget.PullLoadListView;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils2;
import com.image.loader.ImageLoader;

import java.util.ArrayList;

/**
 * 我的代金券
 */
public class MyVoucherListActivity extends Activity implements View.OnClickListener {

	View loadingView;

	View loadFailedView;

	TextView emptyView;

	PullLoadListView listView;

	MyVoucherListAdapter adapter;

	ArrayList<MyVoucherItemDto> voucherList;

	/**
	 * adapterOptions and voucherAdapter point to the same ImageLoader instance, so pausing one
	 * pauses the other.
	 */
	ImageLoader adapterOptions;

	ImageLoader voucherAdapter;

	String nextPage = "1";

	Context context;

	Context toastContext;

	/**
	 * Read by MyVoucherItemClickListener to decide whether rows are offset by one or two header
	 * positions.
	 */
	boolean extraHeaderHidden = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myvoucherlist);
		context = this;
		toastContext = this;
		adapterOptions = ImageLoader.getInstance(getApplicationContext());
		voucherAdapter = adapterOptions;
		((RelativeLayout) findViewById(R.id.myvoucherlist_top)).setBackgroundColor(APPFactoryApplication
				.getInstance().getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.myvoucherlist_return);
		returnButton.setBackgroundDrawable(getResources().getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(new MyVoucherListCloseListener(this));
		loadingView = findViewById(R.id.myvoucherlist_loading);
		loadFailedView = findViewById(R.id.myvoucherlist_reload);
		loadFailedView.setOnClickListener(this);
		emptyView = (TextView) findViewById(R.id.myvoucherlist_empty);
		listView = (PullLoadListView) findViewById(R.id.myvoucherlist_list);
		listView.setPullRefreshEnable(false);
		listView.setLoadCallback(new MyVoucherListPullListener(this));
		listView.setOnItemClickListener(new MyVoucherItemClickListener(this));
		listView.setOnScrollListener(new MyVoucherListScrollListener(this));
		loadVouchers();
	}

	void loadVouchers() {
		RequestMyVoucherListDto request = new RequestMyVoucherListDto();
		request.setP(nextPage);
		request.setSessionid(SessionStore.getCurrentValue());
		request.setMerchantid(getString(R.string.merchantid));
		request.setPid(getString(R.string.pid));
		request.setCityid(AppUtils2.getCity(this).getId());
		// The full-screen loading view appears only while no adapter exists, that is for the first
		// page; later pages load without hiding the list.
		if (adapter == null) {
			loadingView.setVisibility(View.VISIBLE);
			loadFailedView.setVisibility(View.GONE);
		}
		new MyVoucherListTask(this).execute(request);
	}

	public void onClick(View v) {
		// Only the failure view registers this listener, so a click is a retry of the current
		// page.
		loadVouchers();
	}
}
