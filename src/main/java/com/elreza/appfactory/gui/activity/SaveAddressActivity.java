/*
 * Shows one form for both adding and editing a delivery address. If the launching intent carries a
 * parcelable "useraddress", its id is kept and its name, contact, street address and zip prefill
 * the four inputs, and the title switches to the edit wording; otherwise the inputs start empty
 * under the add title. Close, clear and submit clicks go to listener objects constructed with this
 * activity, which read the package-private fields here. isPhoneValid accepts either a number that
 * AppUtils treats as a mobile phone or a landline.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.UserAddressItemDto;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils;

/**
 * 新增或编辑收货地址
 */
public class SaveAddressActivity extends Activity {

	Resources resources;

	Context context;

	/**
	 * Set only in the edit branch, so it stays null while a new address is being added.
	 */
	String addressId;

	String name;

	String phone;

	String address;

	String zip;

	EditText nameEditText;

	EditText phoneEditText;

	EditText addressEditText;

	EditText zipEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.saveaddress);
		resources = getResources();
		context = this;
		((RelativeLayout) findViewById(R.id.saveaddress_top)).setBackgroundColor(APPFactoryApplication.getInstance()
				.getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.saveaddress_return);
		returnButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(new CloseAddressListener(this));
		nameEditText = (EditText) findViewById(R.id.saveaddress_name);
		phoneEditText = (EditText) findViewById(R.id.saveaddress_phone);
		addressEditText = (EditText) findViewById(R.id.saveaddress_address);
		zipEditText = (EditText) findViewById(R.id.saveaddress_zip);
		findViewById(R.id.saveaddress_name_clear).setOnClickListener(new ClearFieldListener(this));
		findViewById(R.id.saveaddress_submit).setOnClickListener(new SaveAddressSubmitListener(this));

		TextView titleView = (TextView) findViewById(R.id.saveaddress_title);
		// A missing extra yields null, which selects the add-address branch below.
		UserAddressItemDto item = getIntent().getParcelableExtra("useraddress");
		if (item != null) {
			addressId = item.getId();
			nameEditText.setText(item.getName());
			phoneEditText.setText(item.getContact());
			addressEditText.setText(item.getStreetaddress());
			zipEditText.setText(item.getZip());
			titleView.setText("编辑收货地址");
		} else {
			titleView.setText("新增收货地址");
		}
	}

	/**
	 * 手机号码或固定电话
	 */
	boolean isPhoneValid(String phone) {
		// Landline pattern: a leading 0, two or three more digits, an optional hyphen, then seven
		// or eight digits. For example, "010-12345678" matches as 0, 10, -, 12345678, and
		// "05711234567" matches as 0, 571, 1234567. The regex is consulted only when the AppUtils
		// check fails.
		return AppUtils.isValidPhone(phone) || phone.matches("^0\\d{2,3}-?\\d{7,8}$");
	}
}
