/*
 * Shows the member agreement text from a string resource under a top bar whose colour and return
 * button background come from the app config; ReturnClickListener handles the return tap.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.malayouhuo.R;

/**
 * 会员协议展示
 * **/
public class UserAgreementActivity extends Activity{

	private ImageButton returnButton;
	
	private RelativeLayout topBar;
	
	private Resources resources;
	
	private TextView agreementView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.useragreement);
		resources = getResources();
		initViews();
	}

	private void initViews(){
		topBar = (RelativeLayout) findViewById(R.id.useragreement_top);
		topBar.setBackgroundColor(APPFactoryApplication.getInstance().getConfig().getColor());
		returnButton = (ImageButton) findViewById(R.id.useragreement_return);
		returnButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig().getTopBtn().getBackground()));
		returnButton.setOnClickListener(new ReturnClickListener(UserAgreementActivity.this));
		agreementView =(TextView) findViewById(R.id.useragreement);
		agreementView.setText(resources.getString(R.string.memberagreement));
	}
	
}
