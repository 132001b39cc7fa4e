/*
 * Sets up the password-reset screen that picks a new password for the phone number passed in the
 * "phone" extra. It applies the config's header colour and top-button background, finds the new
 * and confirm inputs, and hands the return, two clear buttons and submit to listener objects
 * constructed with this activity. Those listeners read the package-private fields held here, so
 * onCreate has to have run before any of them fire.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.elreza.appfactory.malayouhuo.R;

/**
 * 找回密码：为手机号设置新密码
 */
public class SetNewPassActivity extends Activity {

	String newPassword;

	String confirmPassword;

	EditText newPasswordInput;

	EditText confirmPasswordInput;

	String phone;

	Context context;

	Resources resources;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setnewpass);
		resources = getResources();
		context = this;
		// This is null when the extra is missing; nothing in this class checks for that.
		phone = getIntent().getStringExtra("phone");
		((RelativeLayout) findViewById(R.id.setnewpass_top)).setBackgroundColor(APPFactoryApplication.getInstance()
				.getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.setnewpass_return);
		returnButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(new SetNewPassFinishListener(this));
		newPasswordInput = (EditText) findViewById(R.id.setnewpass_newpass);
		confirmPasswordInput = (EditText) findViewById(R.id.setnewpass_confirm);
		findViewById(R.id.setnewpass_clearnew).setOnClickListener(new ClearNewPassListener(this));
		findViewById(R.id.setnewpass_clearconfirm).setOnClickListener(new ClearConfirmPassListener(this));
		findViewById(R.id.setnewpass_submit).setOnClickListener(new SetNewPassSubmitListener(this));
	}
}
