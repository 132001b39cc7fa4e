/*
 * Collects an order for one goods item. onCreate reads goodsDetails from the intent, shows the
 * name, the unit price and a total for quantity 1, and wires the quantity, phone, submit and
 * address controls to listener classes that hold this activity. Delivery options and the address
 * section apply only when goodtype is not "1", and the address list is fetched only if a delivery
 * option with key "1" exists. Address choices come back through onActivityResult, and the screen
 * closes itself on restart once the "orderend" preference is true.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.KeyValueDto;
import com.elreza.appfactory.dto.PtGoodsDetailsDto;
import com.elreza.appfactory.dto.UserAddressItemDto;
import com.elreza.appfactory.gui.adapter.OptionAdapter;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 订单填写：数量、配送方式、收货地址、联系电话和备注
 */
public class OrderFormActivity extends Activity {

	Context context;

	Context toastContext;

	PtGoodsDetailsDto goodsDetails;

	ArrayList<UserAddressItemDto> addressList;

	/**
	 * Id of the address currently shown; stays "0" until onAddressListLoaded or a returned address
	 * calls showAddress.
	 */
	String addressId = "0";

	/**
	 * Passed to deliverTypeAdapter, so the adapter and this activity work on the same buffer
	 * object.
	 */
	StringBuffer deliverType = new StringBuffer();

	OptionAdapter deliverTypeAdapter;

	View addressLayout;

	View noAddressView;

	View addressInfoView;

	View addressLoadingView;

	View addressLoadFailedView;

	TextView addressNameText;

	TextView addressPhoneText;

	TextView addressStreetText;

	TextView quantityText;

	TextView totalPriceText;

	/**
	 * Formats totals with two decimals after the currency sign, so 37.5 becomes "￥37.50".
	 */
	DecimalFormat priceFormat = new DecimalFormat("￥0.00");

	double unitPrice;

	EditText phoneText;

	EditText commentsText;

	ArrayList<KeyValueDto> payTypeList = new ArrayList<KeyValueDto>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orderform);
		context = this;
		toastContext = getApplicationContext();
		goodsDetails = getIntent().getParcelableExtra("goodsDetails");

		((RelativeLayout) findViewById(R.id.orderform_top)).setBackgroundColor(APPFactoryApplication.getInstance()
				.getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.orderform_return);
		returnButton.setBackgroundDrawable(getResources().getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(new FinishClickListener(this));

		((TextView) findViewById(R.id.orderform_goodsname)).setText(goodsDetails.getGoodsname());
		((TextView) findViewById(R.id.orderform_price)).setText(goodsDetails.getShowprice());
		// showprice must be a number once the currency sign and spaces are removed, so "￥ 12.50"
		// gives 12.5; any other text makes parseDouble throw NumberFormatException.
		unitPrice = Double.parseDouble(goodsDetails.getShowprice().replace("￥", "").replace(" ", ""));
		quantityText = (TextView) findViewById(R.id.orderform_quantity);
		quantityText.setText("1");
		totalPriceText = (TextView) findViewById(R.id.orderform_total);
		totalPriceText.setText(priceFormat.format(unitPrice));
		findViewById(R.id.orderform_decrease).setOnClickListener(new QuantityDecreaseClickListener(this));
		findViewById(R.id.orderform_increase).setOnClickListener(new QuantityIncreaseClickListener(this));

		phoneText = (EditText) findViewById(R.id.orderform_phone);
		// The phone field is prefilled with the saved "username" preference, or left empty when
		// none is saved.
		phoneText.setText(AppUtils2.getString(this, "username", ""));
		findViewById(R.id.orderform_phone_clear).setOnClickListener(new ClearPhoneClickListener(this));
		commentsText = (EditText) findViewById(R.id.orderform_comments);
		findViewById(R.id.orderform_submit).setOnClickListener(new SubmitOrderClickListener(this));

		addressLayout = findViewById(R.id.orderform_address_layout);
		noAddressView = findViewById(R.id.orderform_noaddress);
		noAddressView.setOnClickListener(new AddressSelectClickListener(this));
		addressInfoView = findViewById(R.id.orderform_addressinfo);
		addressInfoView.setOnClickListener(new OpenAddressListClickListener(this));
		addressNameText = (TextView) findViewById(R.id.orderform_address_name);
		addressPhoneText = (TextView) findViewById(R.id.orderform_address_phone);
		addressStreetText = (TextView) findViewById(R.id.orderform_address_street);
		addressLoadingView = findViewById(R.id.orderform_address_loading);
		addressLoadingView.setOnClickListener(new OrderFormEmptyClickListener(this));
		addressLoadFailedView = findViewById(R.id.orderform_address_reload);
		addressLoadFailedView.setOnClickListener(new LoadAddressClickListener(this));

		// The address block starts hidden whatever the goods type.
		addressLayout.setVisibility(View.GONE);
		if ("1".equals(goodsDetails.getGoodtype())) {
			findViewById(R.id.orderform_deliverystyle_layout).setVisibility(View.GONE);
		} else {
			deliverTypeAdapter = new OptionAdapter(this, goodsDetails.getDeliveryType(), deliverType);
			DeliveryTypeChangeListener listener = new DeliveryTypeChangeListener(this);
			deliverTypeAdapter.setListener(listener);
			((ListView) findViewById(R.id.orderform_deliverystyle)).setAdapter(deliverTypeAdapter);
			boolean hasDelivery = false;
			for (KeyValueDto type : goodsDetails.getDeliveryType()) {
				// True when any delivery option has key "1", the option whose address this form
				// fetches and shows.
				hasDelivery = hasDelivery || "1".equals(type.getKey());
			}
			if (goodsDetails.getDeliveryType().size() == 1) {
				// A single option is selected automatically by calling the listener, as if the
				// user had tapped it.
				listener.onValueSelected(goodsDetails.getDeliveryType().get(0).getKey());
			}
			if (hasDelivery) {
				new FetchAddressListTask(this).execute();
			}
		}
	}

	boolean isPhoneValid(String phone) {
		return AppUtils.isValidPhone(phone);
	}

	/**
	 * 地址列表加载后显示默认地址（没有默认时用第一个）
	 */
	void onAddressListLoaded() {
		// A null or empty list shows the "no address" prompt instead of address details.
		if (addressList == null || addressList.size() == 0) {
			noAddressView.setVisibility(View.VISIBLE);
			addressInfoView.setVisibility(View.GONE);
			return;
		}
		UserAddressItemDto address = addressList.get(0);
		// The loop keeps the last item marked "1", so with addresses A, B (default) and C it shows
		// B; with none marked it falls back to A.
		for (UserAddressItemDto item : addressList) {
			if ("1".equals(item.getIsdefault())) {
				address = item;
			}
		}
		showAddress(address);
	}

	private void showAddress(UserAddressItemDto address) {
		addressId = address.getId();
		addressNameText.setText(address.getName());
		addressPhoneText.setText(address.getContact());
		addressStreetText.setText(address.getStreetaddress());
		addressInfoView.setVisibility(View.VISIBLE);
		noAddressView.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result carrying "addressItem" is displayed. Request code 8 also appends it to
		// addressList, creating the list if no fetch has filled it.
		if (data != null && data.getParcelableExtra("addressItem") != null) {
			UserAddressItemDto address = data.getParcelableExtra("addressItem");
			showAddress(address);
			if (requestCode == 8) {
				if (addressList == null) {
					addressList = new ArrayList<UserAddressItemDto>();
				}
				addressList.add(address);
			}
		}
		// Request code 9 starts SelectAddressTask even when the result has no data.
		if (requestCode == 9) {
			new SelectAddressTask(this).execute();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// The "orderend" preference defaults to false, so the form stays open unless that flag was
		// saved as true.
		if (AppUtils2.getBoolean(this, "orderend", false)) {
			finish();
		}
	}
}
