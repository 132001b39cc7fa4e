/*
 * Shows a store's address and location text passed in the launching intent, plus a call button
 * when the intent also carries phone numbers. The phones list is kept in a field because
 * MapCallClickListener reads it from the activity when clicked.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.PhoneDto;
import com.elreza.appfactory.malayouhuo.R;

import java.util.ArrayList;

/**
 * 门店位置：没有地图SDK，显示门店地址、经纬度和打电话按钮
 */
public class MyMapActivity extends Activity {

	ArrayList<PhoneDto> phones;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mymap);
		RelativeLayout topBar = (RelativeLayout) findViewById(R.id.mymap_top);
		topBar.setBackgroundColor(APPFactoryApplication.getInstance().getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.mymap_return);
		returnButton.setBackgroundDrawable(getResources().getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(new ReturnClickListener(this));

		((TextView) findViewById(R.id.mymap_address)).setText(getIntent().getStringExtra("address"));
		((TextView) findViewById(R.id.mymap_location)).setText(getIntent().getStringExtra("location"));
		// Null when the caller sends no phones extra; both null and an empty list hide the call
		// button, so the listener is only attached when at least one number exists.
		phones = getIntent().getParcelableArrayListExtra("phones");
		Button callButton = (Button) findViewById(R.id.mymap_call);
		if (phones == null || phones.size() == 0) {
			callButton.setVisibility(View.GONE);
		} else {
			callButton.setOnClickListener(new MapCallClickListener(this));
		}
	}
}
