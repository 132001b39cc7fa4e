/*
 * Resets the login password for the phone held by SetNewPassActivity and, on a "0" reply, opens
 * LoginActivity with that phone. onPreExecute shows a cancelable progress dialog.
 * submitNewPassword does the network work on the worker thread. handleSetPassResult dismisses the
 * dialog on the UI thread and picks the toast or the navigation.
 */
package com.elreza.appfactory.gui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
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

class SetNewPassTask extends AsyncTask<Void, Void, String> {
	private ProgressDialog progressDialog;
	/**
	 * Filled only from a caught ServiceException; a null reply without it gets the fixed retry
	 * message.
	 */
	private String errorMessage;
	final SetNewPassActivity activity;

	SetNewPassTask(SetNewPassActivity activity) {
		this.activity = activity;
	}

	protected String submitNewPassword(Void... params) {
		String result = null;
		ApiService service = new ApiServiceImpl();
		try {
			// When SessionStore is empty, an anonymous login supplies the session id the password
			// request needs; a null login reply ends the task with null.
			if (SessionStore.getCurrentValue() == null) {
				RequestLoginDto login = new RequestLoginDto();
				login.setCityid(AppUtils2.getCity(activity.getApplicationContext()).getId());
				login.setImei(AppUtils2.getImei(activity.getApplicationContext()));
				login.setMerchantid(activity.resources.getString(R.string.merchantid));
				login.setPid(activity.resources.getString(R.string.pid));
				LoginDto loginResult = service.login(login);
				if (loginResult == null) {
					return result;
				}
				SessionStore.setCurrentValue(loginResult.getSessionid());
			}

			RequestSetLoginPassDto request = new RequestSetLoginPassDto();
			request.setMerchantid(activity.resources.getString(R.string.merchantid));
			request.setPhone(activity.phone);
			request.setPid(activity.resources.getString(R.string.pid));
			request.setPwd(activity.newPassword);
			request.setSessionid(SessionStore.getCurrentValue());
			request.setMobleparam(AppUtils.getDeviceModel());
			// Flag "2" separates this path from RegisterTask, which sends "1" to the same
			// setLoginPassword call.
			request.setFlag("2");
			result = service.setLoginPassword(request);
		} catch (ServiceException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
		}
		return result;
	}

	protected void handleSetPassResult(String result) {
		super.onPostExecute(result);
		progressDialog.dismiss();

		if (result == null) {
			if (errorMessage != null) {
				AppUtils.showCenterToast(activity.context, errorMessage, Toast.LENGTH_SHORT);
			} else {
				AppUtils.showCenterToast(activity.context, "设置失败，请重试", Toast.LENGTH_SHORT);
			}
			return;
		}
		// Any non-null reply other than "0" is shown to the user as the error text, word for word.
		if (result.equals("0")) {
			AppUtils.showCenterToast(activity.context, "密码修改成功！", Toast.LENGTH_SHORT);
			Intent intent = new Intent(activity.context, LoginActivity.class);
			// The phone is passed under the "username" extra before this activity finishes.
			intent.putExtra("username", activity.phone);
			activity.startActivity(intent);
			activity.finish();
		} else {
			AppUtils.showCenterToast(activity.context, result, Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected String doInBackground(Void... params) {
		return submitNewPassword(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleSetPassResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog is built on activity.context, whereas RegisterTask passes the activity
		// itself.
		progressDialog = ProgressDialog.show(activity.context, "提示", "正在设置，请稍候...", true);
		progressDialog.setCancelable(true);
	}
}
