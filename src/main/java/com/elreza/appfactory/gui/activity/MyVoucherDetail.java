/*
 * Shows one voucher's details: name, price, status, validity period, code and description.
 * onCreate reads the voucher id from the intent and starts a VoucherDetailLoadTask with no
 * arguments, and tapping the error view runs that task again. showDetail reads the detail field,
 * so detail must be set before showDetail is called, and the content area is made visible only at
 * the end of showDetail.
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

import com.elreza.appfactory.dto.MyVoucherDetailDto;
import com.elreza.appfactory.malayouhuo.R;

/**
 * 代金券详情
 */
public class MyVoucherDetail extends Activity implements View.OnClickListener {

	String voucherId;

	Resources resources;

	Context context;

	Context appContext;

	View loadingView;

	View errorView;

	MyVoucherDetailDto detail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myvoucherdetail);
		resources = getResources();
		context = this;
		appContext = getApplicationContext();
		// Read before the first load task starts.
		voucherId = getIntent().getStringExtra("voucherid");
		((RelativeLayout) findViewById(R.id.myvoucherdetail_top)).setBackgroundColor(APPFactoryApplication
				.getInstance().getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.myvoucherdetail_return);
		returnButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(new VoucherDetailCloseListener(this));
		loadingView = findViewById(R.id.myvoucherdetail_loading);
		errorView = findViewById(R.id.myvoucherdetail_reload);
		errorView.setOnClickListener(this);
		new VoucherDetailLoadTask(this).execute();
	}

	/**
	 * Requires detail and its flag to be non-null; the validity line joins the start and end
	 * times, for example "有效期：A 至 B".
	 */
	void showDetail() {
		((TextView) findViewById(R.id.myvoucherdetail_name)).setText(detail.getName());
		((TextView) findViewById(R.id.myvoucherdetail_price)).setText(detail.getShowprice());
		((TextView) findViewById(R.id.myvoucherdetail_status)).setText(detail.getFlag().getValue());
		((TextView) findViewById(R.id.myvoucherdetail_time)).setText("有效期：" + detail.getXiaofeistarttime() + " 至 "
				+ detail.getXiaofeiendtime());
		((TextView) findViewById(R.id.myvoucherdetail_code)).setText("券号：" + detail.getCode());
		((TextView) findViewById(R.id.myvoucherdetail_desc)).setText(detail.getDesc());
		findViewById(R.id.myvoucherdetail_content).setVisibility(View.VISIBLE);
	}

	/**
	 * Only the error view is registered with this listener, so any click here is a retry.
	 */
	public void onClick(View v) {
		new VoucherDetailLoadTask(this).execute();
	}
}
