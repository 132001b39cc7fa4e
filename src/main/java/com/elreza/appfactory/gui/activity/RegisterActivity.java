/*
 * Builds the first registration screen. It applies the app-wide config colour and top-button
 * background, finds the phone and SMS-code inputs, and passes each click to a separate listener
 * object constructed with this activity; those listeners read the package-private fields set up
 * here. A 60-second countdown with one-second ticks is bound to the get-code button and is
 * cancelled in onDestroy. register() runs the same path as a tap on the submit button, so other
 * code can trigger submission without a tap.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.util.CountdownButtonTimer;

/**
 * 注册第一步：验证手机号
 */
public class RegisterActivity extends Activity {

	EditText phoneEditText;

	String phone;

	EditText smsCodeEditText;

	String smsCode;

	/**
	 * Starts true to match the selected drawable given to agreementIcon in onCreate; the flag and
	 * the icon have to be kept in step.
	 */
	boolean agreed = true;

	ImageView agreementIcon;

	Resources resources;

	Context context;

	CountdownButtonTimer countDownTimer;

	Button resetButton;

	/**
	 * Read from the "target" extra; it is 0 when the extra is absent.
	 */
	int targetType;

	private Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		resources = getResources();
		context = this;
		targetType = getIntent().getIntExtra("target", 0);
		((RelativeLayout) findViewById(R.id.register_top)).setBackgroundColor(APPFactoryApplication.getInstance()
				.getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.register_return);
		returnButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(new CloseActivityListener(this));
		phoneEditText = (EditText) findViewById(R.id.register_phone);
		smsCodeEditText = (EditText) findViewById(R.id.register_smscode);
		findViewById(R.id.register_clearphone).setOnClickListener(new ClearTextListener(this));
		resetButton = (Button) findViewById(R.id.register_getcode);
		resetButton.setBackgroundResource(AppUtils2.getButtonBackground(APPFactoryApplication.getInstance()
				.getConfig().getColorvalue()));
		resetButton.setOnClickListener(new PhoneVerifyClickListener(this));
		// 60000 ms total with a 1000 ms interval gives 60 ticks. It is created after resetButton
		// is found, because the timer is handed that button.
		countDownTimer = new CountdownButtonTimer(60000, 1000, resetButton, resources);
		agreementIcon = (ImageView) findViewById(R.id.register_agree_icon);
		agreementIcon.setImageDrawable(resources.getDrawable(R.drawable.selected));
		agreementIcon.setOnClickListener(new ToggleAgreementListener(this));
		findViewById(R.id.register_agreement).setOnClickListener(new OpenAgreementListener(this));
		submitButton = (Button) findViewById(R.id.register_submit);
		submitButton.setOnClickListener(new RegisterSubmitListener(this));
	}

	void register() {
		// A fresh listener is built on each call, so this follows the submit tap exactly.
		// submitButton must already have been set by onCreate.
		new RegisterSubmitListener(this).onClick(submitButton);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops further ticks once the activity is gone. It relies on onCreate having created the
		// timer.
		countDownTimer.cancel();
	}
}
