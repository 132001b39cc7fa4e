/*
 * Requests an SMS verification code for RegisterActivity's phone number in the background.
 * onPreExecute starts the activity's countdown timer before the call. requestSmsCode logs in first
 * when SessionStore has no session, then sends a verify-code request with flag "1".
 * handleSmsCodeResult confirms with a toast on "0". On any other result, a null result or a
 * ServiceException, it shows a toast and resets the countdown button.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.LoginDto;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.dto.RequestVerifyCodeDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;

class SendSmsCodeTask extends AsyncTask {
	final RegisterActivity registerActivity;
	/**
	 * Written on the background thread only when a ServiceException is caught, and read afterwards
	 * in handleSmsCodeResult.
	 */
	private String errorMessage;

	SendSmsCodeTask(RegisterActivity activity) {
		registerActivity = activity;
	}

	/**
	 * Returns the server's status string, or null if the login returned null or the service threw.
	 */
	protected String requestSmsCode(Void params[]) {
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
				// Returning here leaves errorMessage null, so the caller shows the fixed fallback
				// message.
				if (loginResult == null)
					return result;
				SessionStore.setCurrentValue(loginResult.getSessionid());
			}
			RequestVerifyCodeDto request = new RequestVerifyCodeDto();
			request.setMerchantid(registerActivity.resources
					.getString(R.string.merchantid));
			// PhoneVerifyClickListener sets phone on the activity before it executes this task.
			request.setPhone(registerActivity.phone);
			request
					.setPid(registerActivity.resources.getString(R.string.pid));
			request
					.setSessionid(SessionStore.getCurrentValue());
			request.setFlag("1");
			result = service.requestVerifyCode(request);
			return result;
		} catch (ServiceException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
		}
		return result;
	}

	protected void handleSmsCodeResult(String result) {
		super.onPostExecute(result);
		if (result != null) {
			if (result.equals("0")) {
				AppUtils.showCenterToast(registerActivity,
						"我们已将短信验证码发送到您的手机", Toast.LENGTH_SHORT);
				return;
			} else {
				AppUtils.showCenterToast(registerActivity, result,
						Toast.LENGTH_SHORT);
				// Pairs with the timer start in onPreExecute; every failure path resets it, but
				// success does not.
				AppUtils.resetCountdownButton(registerActivity.countDownTimer, registerActivity.resetButton, registerActivity.resources);
				return;
			}
		}
		String message;
		if (errorMessage != null) {
			message = errorMessage;
		} else {
			message = "请求失败，请稍后重试！";
		}
		AppUtils.showCenterToast(registerActivity, message, Toast.LENGTH_SHORT);
		AppUtils.resetCountdownButton(registerActivity.countDownTimer, registerActivity.resetButton, registerActivity.resources);
	}

	@Override
	protected Object doInBackground(Object params[]) {
		return requestSmsCode((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleSmsCodeResult((String) result);
	}

	protected void onPreExecute() {
		super.onPreExecute();
		// The countdown starts before the request is sent and keeps running after a "0" result.
		registerActivity.countDownTimer.start();
	}
}
