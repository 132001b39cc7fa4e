/*
 * Sets the login password for the phone number saved under "username", logging in first for a
 * session if none is stored. onPreExecute shows a cancelable progress dialog, doInBackground runs
 * registerAccount on the worker thread, and onPostExecute passes the string reply to
 * handleRegisterResult, which dismisses the dialog. Session state is shared through SessionStore;
 * the password and resources are read from SetPasswordActivity. A reply of "0" marks the user as
 * logged in and clears cached profile fields, and any other non-null reply is shown as a toast.
 */
package com.elreza.appfactory.gui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Parcelable;
import android.widget.Toast;

import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.LoginDto;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.dto.RequestSetLoginPassDto;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;

class RegisterTask extends AsyncTask<Void, Void, String> {
	final SetPasswordActivity activity;
	private ProgressDialog progressDialog;
	/**
	 * Set only when the service throws, so the UI step can tell an exception message apart from a
	 * plain null reply.
	 */
	private String errorMessage;

	RegisterTask(SetPasswordActivity activity) {
		this.activity = activity;
	}

	protected String registerAccount(Void... params) {
		String result = null;
		ApiService service = new ApiServiceImpl();
		try {
			// The password request needs a session id, so when none is stored an anonymous login
			// by city, IMEI, merchant id and pid runs first.
			if (SessionStore.getCurrentValue() == null) {
				RequestLoginDto login = new RequestLoginDto();
				login.setCityid(AppUtils2.getCity(activity.getApplicationContext()).getId());
				login.setImei(AppUtils2.getImei(activity.getApplicationContext()));
				login.setMerchantid(activity.resources.getString(R.string.merchantid));
				login.setPid(activity.resources.getString(R.string.pid));

				LoginDto loginResult = service.login(login);
				// No login reply means no session: the task returns null and, with errorMessage
				// unset, the UI step shows the fixed failure toast.
				if (loginResult == null) {
					return result;
				}
				SessionStore.setCurrentValue(loginResult.getSessionid());
			}

			RequestSetLoginPassDto request = new RequestSetLoginPassDto();
			request.setMerchantid(activity.resources.getString(R.string.merchantid));
			request.setPhone(AppUtils2.getString(activity, "username", ""));
			request.setPid(activity.resources.getString(R.string.pid));
			request.setPwd(activity.password);
			request.setSessionid(SessionStore.getCurrentValue());
			request.setMobleparam(AppUtils.getDeviceModel());
			// This registration path sends flag "1"; SetNewPassTask sends "2" through the same
			// setLoginPassword call.
			request.setFlag("1");
			result = service.setLoginPassword(request);
		} catch (ServiceException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
		}
		return result;
	}

	protected void handleRegisterResult(String result) {
		super.onPostExecute(result);

		progressDialog.dismiss();
		if (result == null) {
			if (errorMessage != null) {
				AppUtils.showCenterToast(activity.context, errorMessage, Toast.LENGTH_SHORT);
			} else {
				AppUtils.showCenterToast(activity.context, "注册失败，请重试", Toast.LENGTH_SHORT);
			}
			return;
		}
		if (result.equals("0")) {
			AppUtils2.saveBoolean(activity.getApplicationContext(), "isUserLoginSuccess", true);
			AppUtils2.saveString(activity.getApplicationContext(), "headPortraitPath", "");
			AppUtils2.saveString(activity.getApplicationContext(), "headportraiturl", "");
			AppUtils2.saveString(activity.getApplicationContext(), "birth", "");
			AppUtils2.saveString(activity.getApplicationContext(), "gender", "");
			AppUtils2.saveString(activity.getApplicationContext(), "nickname", "");
			// Request code 100 goes on to OrderFormActivity with the same goodsDetails extra; any
			// other code returns result code 20 to the caller.
			if (activity.requestCode == 100) {
				Intent intent = new Intent(activity, OrderFormActivity.class);
				intent.putExtra("goodsDetails", (Parcelable) activity.getIntent().getParcelableExtra("goodsDetails"));
				activity.startActivity(intent);
				activity.finish();
			} else {
				activity.setResult(20);
				activity.finish();
			}
		} else {
			AppUtils.showCenterToast(activity.context, result, Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected String doInBackground(Void... params) {
		return registerAccount(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleRegisterResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = ProgressDialog.show(activity, "提示", "正在注册，请稍候...", true);
		progressDialog.setCancelable(true);
	}
}
