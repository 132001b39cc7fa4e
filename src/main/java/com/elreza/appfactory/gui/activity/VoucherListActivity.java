/*
 * Builds the city's voucher list screen. It applies the configured top color and back button, and
 * the title comes from the "title" extra. It then starts VoucherListTask straight away. Retry,
 * paging, taps and scrolling are handled by listener objects that get this activity and share its
 * page, vouchers and state views. refreshVoucherList binds vouchers to the list once and only
 * notifies afterwards.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.VoucherItemDto;
import com.elreza.appfactory.gui.adapter.VoucherAdapter;
import com.elreza.appfactory.gui.widget.PullLoadListView;
import com.elreza.appfactory.malayouhuo.R;
import com.image.loader.ImageLoader;

import java.util.ArrayList;

/**
 * 本城市的代金券
 */
public class VoucherListActivity extends Activity {

	String page = "1";

	Resources resources;

	Context context;

	View loadingView;

	View errorView;

	View emptyView;

	PullLoadListView listView;

	ArrayList<VoucherItemDto> vouchers;

	/**
	 * Despite its name this is the shared ImageLoader that VoucherAdapter gets for its images.
	 */
	ImageLoader adapter;

	VoucherAdapter voucherAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voucherlist);
		resources = getResources();
		context = this;
		adapter = ImageLoader.getInstance(getApplicationContext());
		((RelativeLayout) findViewById(R.id.voucherlist_top)).setBackgroundColor(APPFactoryApplication.getInstance()
				.getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.voucherlist_return);
		returnButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(new VoucherListBackClickListener(this));
		String title = getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.voucherlist_title)).setText(title != null ? title : "代金券");
		loadingView = findViewById(R.id.voucherlist_loading);
		errorView = findViewById(R.id.voucherlist_reload);
		errorView.setOnClickListener(new VoucherListRefreshClickListener(this));
		emptyView = findViewById(R.id.voucherlist_empty);
		listView = (PullLoadListView) findViewById(R.id.voucherlist_list);
		// Only pull refresh is turned off here. Pull load stays as the list's default, with
		// VoucherListPullListener as its callback.
		listView.setPullRefreshEnable(false);
		listView.setLoadCallback(new VoucherListPullListener(this));
		listView.setOnItemClickListener(new VoucherItemClickListener(this));
		listView.setOnScrollListener(new VoucherListScrollListener(this));
		new VoucherListTask(this).execute();
	}

	/**
	 * The adapter is created with the vouchers list present on the first call. Later calls only
	 * notify it and do not pass it the current vouchers field.
	 */
	void refreshVoucherList() {
		if (voucherAdapter == null) {
			voucherAdapter = new VoucherAdapter(this, vouchers, adapter);
			listView.setAdapter(voucherAdapter);
		} else {
			voucherAdapter.notifyDataSetChanged();
		}
	}
}
