/*
 * Shows a confirmed order's number, goods name, total and payment method. onCreate saves a flag
 * marking the order as ended, builds a detail request whose order number comes from preferences,
 * and starts PayOrderDetailTask, which sets detail and calls showDetail on success. Both the
 * return button and the OK button use the same finishing listener.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.OrderDetailDto;
import com.elreza.appfactory.dto.RequestOrderDetailDto;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;

/**
 * 订单已确认：显示订单号、商品、金额和支付方式
 */
public class PayOrderDetailActivity extends Activity {

	OrderDetailDto detail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payorderdetail);
		// Saved as soon as the screen is created, before the detail load and whether or not that
		// load succeeds.
		AppUtils2.saveBoolean(this, "orderend", true);
		((RelativeLayout) findViewById(R.id.payorderdetail_top)).setBackgroundColor(APPFactoryApplication
				.getInstance().getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.payorderdetail_return);
		returnButton.setBackgroundDrawable(getResources().getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(new PayOrderDetailFinishListener(this));
		findViewById(R.id.payorderdetail_ok).setOnClickListener(new PayOrderDetailFinishListener(this));

		RequestOrderDetailDto request = new RequestOrderDetailDto();
		request.setPid(getString(R.string.pid));
		request.setMerchantid(getString(R.string.merchantid));
		request.setSessionid(SessionStore.getCurrentValue());
		// The order number is read from the preference key exactly as spelled, and is empty if
		// none is stored.
		request.setOrdernum(AppUtils2.getString(this, "currengOrderNum", ""));
		new PayOrderDetailTask(this).execute(request);
	}

	/**
	 * Requires detail to be set; paytype must be a decimal integer string, since it goes through
	 * Integer.parseInt before being mapped to a name.
	 */
	final void showDetail() {
		((TextView) findViewById(R.id.payorderdetail_ordernum)).setText(detail.getOrdernum());
		((TextView) findViewById(R.id.payorderdetail_goodsname)).setText(detail.getGoodname());
		((TextView) findViewById(R.id.payorderdetail_total)).setText(detail.getOrderprice());
		((TextView) findViewById(R.id.payorderdetail_paytype)).setText(AppUtils.getPayTypeName(Integer
				.parseInt(detail.getPaytype())));
	}
}
