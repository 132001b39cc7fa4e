/*
 * Sets up the second registration step, where a login password is typed and confirmed. It applies
 * the config's header colour and top-button background, finds both password inputs, and gives the
 * return, two clear buttons and submit to listener objects constructed with this activity. Those
 * listeners work from the package-private fields stored here, so onCreate has to run before they
 * do.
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
 * 注册第二步：设置登录密码
 */
public class SetPasswordActivity extends Activity {

	String password;

	String confirmPassword;

	EditText passwordInput;

	EditText confirmPasswordInput;

	Resources resources;

	Context context;

	int requestCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setpassword);
		resources = getResources();
		context = this;
		// Comes from the "target" extra, the same key RegisterActivity reads into targetType. It
		// defaults to 0 when the extra is absent.
		requestCode = getIntent().getIntExtra("target", 0);
		((RelativeLayout) findViewById(R.id.setpassword_top)).setBackgroundColor(APPFactoryApplication.getInstance()
				.getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.setpassword_return);
		returnButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(new SetPasswordFinishListener(this));
		passwordInput = (EditText) findViewById(R.id.setpassword_password);
		confirmPasswordInput = (EditText) findViewById(R.id.setpassword_confirm);
		findViewById(R.id.setpassword_clearpassword).setOnClickListener(new ClearPasswordListener(this));
		findViewById(R.id.setpassword_clearconfirm).setOnClickListener(new ClearConfirmPasswordListener(this));
		findViewById(R.id.setpassword_submit).setOnClickListener(new SetPasswordSubmitListener(this));
	}
}
