/*
 * Member login screen. If the saved login flag is set and no "username" extra is given, it skips
 * the form and calls loggedIn right away. loggedIn goes to the order form when target is 100,
 * otherwise to the personal centre. Submit validates the phone and password before starting
 * UserLoginTask. Register forwards the purchase context, and forgot-password opens the reset
 * screen and closes this one.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;

/**
 * 会员登录；已登录时直接进入个人中心（或从购买进入时进入订单填写）
 */
public class LoginActivity extends Activity implements View.OnClickListener {

	Resources resources;

	Context context;

	/**
	 * Caller's "target" extra, default 0; the value 100 marks entry from a purchase and routes to
	 * the order form.
	 */
	int target;

	EditText usernameInput;

	EditText passwordInput;

	String username;

	String password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resources = getResources();
		context = this;
		target = getIntent().getIntExtra("target", 0);
		// A "username" extra forces the form to show even when already logged in.
		if (AppUtils2.getBoolean(this, "isUserLoginSuccess", false) && getIntent().getStringExtra("username") == null) {
			loggedIn();
			// Returns before setContentView, so the view fields stay null on this path.
			return;
		}
		setContentView(R.layout.login);
		((RelativeLayout) findViewById(R.id.login_top)).setBackgroundColor(APPFactoryApplication.getInstance()
				.getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.login_return);
		returnButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(new ReturnClickListener(this));
		usernameInput = (EditText) findViewById(R.id.login_username);
		passwordInput = (EditText) findViewById(R.id.login_password);
		String name = getIntent().getStringExtra("username");
		// Prefers the passed username, otherwise the saved one, otherwise empty.
		usernameInput.setText(name != null ? name : AppUtils2.getString(this, "username", ""));
		findViewById(R.id.login_submit).setOnClickListener(this);
		findViewById(R.id.login_register).setOnClickListener(this);
		findViewById(R.id.login_forget).setOnClickListener(this);
	}

	/**
	 * 登录后：从购买进入的去填写订单，否则去个人中心
	 */
	final void loggedIn() {
		Intent intent;
		if (target == 100) {
			intent = new Intent(this, OrderFormActivity.class);
			// Passes the purchase's goodsDetails through to the order form.
			intent.putExtra("goodsDetails", (Parcelable) getIntent().getParcelableExtra("goodsDetails"));
		} else {
			intent = new Intent(this, PersonalDataActivity.class);
		}
		startActivity(intent);
		finish();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Rechecks the saved flag when the user returns, e.g. after logging in via registration.
		// The purchase flow simply closes this screen; any other flow moves on to the personal
		// centre.
		if (AppUtils2.getBoolean(this, "isUserLoginSuccess", false)) {
			if (target == 100) {
				finish();
			} else {
				loggedIn();
			}
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_submit:
			// Trimmed values are kept in fields for UserLoginTask. Checks run in order: empty
			// phone, phone format, empty password, then length 6–16 inclusive, so 5 characters
			// fail and 16 pass.
			username = usernameInput.getText().toString().trim();
			password = passwordInput.getText().toString().trim();
			if (username.equals("")) {
				AppUtils.showCenterToast(context, "请输入手机号！", Toast.LENGTH_SHORT);
			} else if (!AppUtils.isValidPhone(username)) {
				AppUtils.showCenterToast(context, "请填写正确的手机号！", Toast.LENGTH_SHORT);
			} else if (password.equals("")) {
				AppUtils.showCenterToast(context, "请输入密码！", Toast.LENGTH_SHORT);
			} else if (password.length() < 6 || password.length() > 16) {
				AppUtils.showCenterToast(context, "密码长度6-16位请重新填写！", Toast.LENGTH_SHORT);
			} else {
				new UserLoginTask(this).execute();
			}
			break;
		case R.id.login_register:
			Intent register = new Intent(this, RegisterActivity.class);
			register.putExtra("target", target);
			// Forwards target and goods so registration can continue the purchase flow.
			register.putExtra("goodsDetails", (Parcelable) getIntent().getParcelableExtra("goodsDetails"));
			startActivity(register);
			break;
		case R.id.login_forget:
			Intent reset = new Intent(this, SetNewPassActivity.class);
			// Prefills the reset screen with whatever phone text is currently typed.
			reset.putExtra("phone", usernameInput.getText().toString().trim());
			startActivity(reset);
			finish();
			break;
		}
	}
}
