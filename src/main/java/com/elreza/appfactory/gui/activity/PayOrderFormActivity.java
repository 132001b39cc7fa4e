/*
 * Shows an order and lets the user pick a pay type before submitting it with UpdatePayTypeTask.
 * Two entry paths feed the same showOrder. A launch with orderFrom "OrderForm" uses intent extras
 * and computes the total locally. Any other launch fetches details through OrderDetailLoadTask,
 * and showOrderDetail filters pay types from a bitmask. The chosen pay type lives in
 * selectedPayType, which is shared with the adapter and rewritten by onValueSelected.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.KeyValueDto;
import com.elreza.appfactory.dto.OrderDetailDto;
import com.elreza.appfactory.dto.PtGoodsDetailsDto;
import com.elreza.appfactory.dto.RequestOrderDetailDto;
import com.elreza.appfactory.dto.RequestUpdatePayTypeDto;
import com.elreza.appfactory.gui.adapter.DeliveryStyleAdapter;
import com.elreza.appfactory.gui.adapter.SelectionListener;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 选择支付方式并确认订单：支付宝客户端支付、货到付款、到店付款
 */
public class PayOrderFormActivity extends Activity implements View.OnClickListener, SelectionListener {

	String orderNum;

	String goodsName;

	String total;

	ArrayList<KeyValueDto> payTypeList = new ArrayList<KeyValueDto>();

	StringBuffer selectedPayType = new StringBuffer();

	DeliveryStyleAdapter payTypeAdapter;

	View loadingView;

	View reloadView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payorderform);
		((RelativeLayout) findViewById(R.id.payorderform_top)).setBackgroundColor(APPFactoryApplication
				.getInstance().getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.payorderform_return);
		returnButton.setBackgroundDrawable(getResources().getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(this);
		findViewById(R.id.payorderform_submit).setOnClickListener(this);
		loadingView = findViewById(R.id.payorderform_loading);
		reloadView = findViewById(R.id.payorderform_reload);
		reloadView.setOnClickListener(this);
		// On both entry paths the order number comes from the "currengOrderNum" preference, not
		// from the intent.
		orderNum = AppUtils2.getString(this, "currengOrderNum", "");

		Intent intent = getIntent();
		if ("OrderForm".equals(intent.getStringExtra("orderFrom"))) {
			PtGoodsDetailsDto goods = intent.getParcelableExtra("goodsDetails");
			String count = intent.getCharSequenceExtra("goodCount").toString();
			// Total is price times count: "￥ 12.50" and count "3" give 37.5, shown as "￥37.50".
			// Count must be an integer string.
			double price = Double.parseDouble(goods.getShowprice().replace("￥", "").replace(" ", ""));
			// Address text is built only for delivery type "1", joining name, phone and street
			// with spaces; otherwise it is empty and showOrder hides the view.
			String address = "1".equals(intent.getStringExtra("deliverType")) ? intent.getCharSequenceExtra(
					"addressName") + " " + intent.getCharSequenceExtra("addressPhone") + " "
					+ intent.getCharSequenceExtra("addressStreet") : "";
			@SuppressWarnings("unchecked")
			ArrayList<KeyValueDto> payTypes = (ArrayList<KeyValueDto>) intent.getSerializableExtra("paytypelist");
			showOrder(goods.getGoodsname(), count, new DecimalFormat("￥0.00").format(price
					* Integer.parseInt(count)), intent.getCharSequenceExtra("phone").toString(), address, payTypes);
		} else {
			loadOrderDetail();
		}
	}

	void loadOrderDetail() {
		RequestOrderDetailDto request = new RequestOrderDetailDto();
		request.setPid(getString(R.string.pid));
		request.setMerchantid(getString(R.string.merchantid));
		request.setSessionid(SessionStore.getCurrentValue());
		request.setOrdernum(orderNum);
		new OrderDetailLoadTask(this).execute(request);
	}

	/**
	 * 我的订单中未支付的订单：按商品允许的支付方式列出
	 */
	final void showOrderDetail(OrderDetailDto detail) {
		// paytypes must be a decimal integer string; parseInt throws otherwise.
		int type = Integer.parseInt(detail.getPaytypes());
		ArrayList<KeyValueDto> payTypes = new ArrayList<KeyValueDto>();
		// key takes 1, 2 and 4, testing each bit of paytypes. Because && binds tighter than ||,
		// key 1 needs only its bit, key 2 also needs delivertype not "2", and key 4 needs goodtype
		// "1" or delivertype not "1". For example, paytypes "7" with delivertype "1" and goodtype
		// "2" offers keys 1 and 2 only.
		for (int key = 1; key <= 4; key *= 2) {
			if ((type & key) == key && (key == 1 || key == 2 && !"2".equals(detail.getDelivertype()) || key == 4
					&& ("1".equals(detail.getGoodtype()) || !"1".equals(detail.getDelivertype())))) {
				KeyValueDto item = new KeyValueDto();
				item.setKey(String.valueOf(key));
				item.setValue(AppUtils.getPayTypeName(key));
				payTypes.add(item);
			}
		}
		String address = "1".equals(detail.getDelivertype()) ? detail.getAddressname() + " "
				+ detail.getAddresscontact() + " " + detail.getAddressstreet() : "";
		showOrder(detail.getGoodname(), detail.getQuantity(), detail.getOrderprice(), detail.getPhone(), address,
				payTypes);
	}

	private void showOrder(String goodsName, String count, String total, String phone, String address,
			ArrayList<KeyValueDto> payTypes) {
		this.goodsName = goodsName;
		this.total = total;
		((TextView) findViewById(R.id.payorderform_ordernum)).setText(orderNum);
		((TextView) findViewById(R.id.payorderform_goodsname)).setText(goodsName);
		((TextView) findViewById(R.id.payorderform_count)).setText(count);
		((TextView) findViewById(R.id.payorderform_total)).setText(total);
		((TextView) findViewById(R.id.payorderform_phone)).setText(phone);
		TextView addressView = (TextView) findViewById(R.id.payorderform_address);
		addressView.setText(address);
		addressView.setVisibility(address.length() > 0 ? View.VISIBLE : View.GONE);
		payTypeList.clear();
		payTypeList.addAll(payTypes);
		selectedPayType.setLength(0);
		// The first pay type is preselected, so payTypes must hold at least one entry or get(0)
		// throws IndexOutOfBoundsException.
		selectedPayType.append(payTypeList.get(0).getKey());
		payTypeAdapter = new DeliveryStyleAdapter(this, payTypeList, selectedPayType);
		payTypeAdapter.setListener(this);
		((ListView) findViewById(R.id.payorderform_paytype)).setAdapter(payTypeAdapter);
	}

	public void onIndexSelected(int index) {
	}

	/**
	 * Overwrites the shared buffer in place, then notifies the adapter, which holds the same
	 * buffer, to redraw its rows.
	 */
	public void onValueSelected(String value) {
		selectedPayType.setLength(0);
		selectedPayType.append(value);
		payTypeAdapter.notifyDataSetChanged();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.payorderform_return:
			finish();
			break;
		case R.id.payorderform_reload:
			loadOrderDetail();
			break;
		case R.id.payorderform_submit:
			RequestUpdatePayTypeDto request = new RequestUpdatePayTypeDto();
			request.setPid(getString(R.string.pid));
			request.setMerchantid(getString(R.string.merchantid));
			request.setSessionid(SessionStore.getCurrentValue());
			request.setOrdernum(orderNum);
			// Sends whatever key the buffer holds at tap time, which is the preselected first type
			// if the user never changed it.
			request.setPaytype(selectedPayType.toString());
			new UpdatePayTypeTask(this).execute(request);
			break;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Same "orderend" check as the order form, so both screens close once the flag is saved as
		// true.
		if (AppUtils2.getBoolean(this, "orderend", false)) {
			finish();
		}
	}
}
