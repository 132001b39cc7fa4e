/*
 * Checks the SMS code the user entered for RegisterActivity's phone number in the background.
 * requestSmsCodeCheck logs in first when SessionStore holds no session, then sends phone, smsCode,
 * flag "1" and an empty verifycode. On "0", handleSmsCodeCheckResult saves the phone as the stored
 * username and replaces the registration screen with SetPasswordActivity. Other results, and the
 * messages for null or failed calls, are shown as toasts.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Parcelable;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.LoginDto;
import com.elreza.appfactory.dto.RequestCheckSmsCodeDto;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;

class SmsCodeCheckTask extends AsyncTask {
	private String errorMessage;
	final RegisterActivity registerActivity;

	SmsCodeCheckTask(RegisterActivity activity) {
		registerActivity = activity;
	}

	/**
	 * Uses the phone and smsCode that RegisterSubmitListener copied onto the activity, and returns
	 * null on a null login result or a ServiceException.
	 */
	protected String requestSmsCodeCheck(Void params[]) {
		String result = null;
		ApiService service = new ApiServiceImpl();
		try {
			if (SessionStore.getCurrentValue() == null) {
				RequestLoginDto login = new RequestLoginDto();
				login.setCityid(AppUtils2
						.getCity(registerActivity.getApplicationContext())
						.getId());
				login.setImei(AppUtils2
						.getImei(registerActivity.getApplicationContext()));
				login.setMerchantid(registerActivity.resources
						.getString(R.string.merchantid));
				login.setPid(registerActivity.resources
						.getString(R.string.pid));
				LoginDto loginResult = service.login(login);
				if (loginResult == null)
					return result;
				SessionStore.setCurrentValue(loginResult.getSessionid());
			}
			RequestCheckSmsCodeDto request = new RequestCheckSmsCodeDto();
			request
					.setMerchantid(registerActivity.resources
							.getString(R.string.merchantid));
			request.setPhone(registerActivity.phone);
			request
					.setPid(registerActivity.resources.getString(R.string.pid));
			request
					.setSessionid(SessionStore.getCurrentValue());
			request.setFlag("1");
			request.setSmscode(registerActivity.smsCode);
			request.setVerifycode("");
			result = service.checkSmsCode(request);
			return result;
		} catch (ServiceException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
		}
		return result;
	}

	protected void handleSmsCodeCheckResult(String result) {
		super.onPostExecute(result);
		if (result != null) {
			if (result.equals("0")) {
				// The phone number is saved as the username before the password step.
				AppUtils2.saveString(
						registerActivity.getApplicationContext(), "username",
						registerActivity.phone);
				Intent intent = new Intent(registerActivity,
						SetPasswordActivity.class);
				// For target 100, the target and the goodsDetails extra from the intent that
				// opened registration are both passed on; other target types send neither.
				if (registerActivity.targetType == 100) {
					intent.putExtra("target", 100);
					intent.putExtra("goodsDetails", (Parcelable) registerActivity.getIntent().getParcelableExtra("goodsDetails"));
				}
				registerActivity.startActivity(intent);
				// Finishing removes the registration screen, so pressing Back in
				// SetPasswordActivity does not return to it.
				registerActivity.finish();
				return;
			} else {
				AppUtils.showCenterToast(registerActivity, result,
						Toast.LENGTH_SHORT);
				return;
			}
		} else {
			// errorMessage is still null after a null login result, so the fixed fallback text is
			// shown; after a ServiceException its message is shown instead.
			String message;
			if (errorMessage != null) {
				message = errorMessage;
			} else {
				message = "验证失败，请稍后重试！";
			}
			AppUtils.showCenterToast(registerActivity, message, Toast.LENGTH_SHORT);
			return;
		}
	}

	@Override
	protected Object doInBackground(Object params[]) {
		return requestSmsCodeCheck((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleSmsCodeCheckResult((String) result);
	}

	protected void onPreExecute() {
		super.onPreExecute();
	}
}
