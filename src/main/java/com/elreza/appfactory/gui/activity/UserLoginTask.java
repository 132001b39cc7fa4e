/*
 * Logs a member in, first creating a session if none exists. With no session id, the worker thread
 * calls login with the city id, IMEI, merchant id and pid, stores the returned session id, then
 * sends the activity's username and password with that session to userLogin. onPostExecute
 * dismisses the progress dialog and either toasts an error or saves the profile fields to
 * preferences and calls activity.loggedIn().
 */
package com.elreza.appfactory.gui.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.LoginDto;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.dto.RequestUserLoginDto;
import com.elreza.appfactory.dto.UserLoginDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;

// 会员登录
class UserLoginTask extends AsyncTask<Void, Void, UserLoginDto> {
	final LoginActivity activity;
	private ProgressDialog progressDialog;
	private String errorMessage;

	UserLoginTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(activity.context, "提示", "正在登录，请稍候...", true);
	}

	@Override
	protected UserLoginDto doInBackground(Void... params) {
		ApiService service = new ApiServiceImpl();
		try {
			// The device-level login runs only when no session is stored; otherwise the existing
			// session is reused.
			if (SessionStore.getCurrentValue() == null) {
				RequestLoginDto login = new RequestLoginDto();
				// getCity is dereferenced without a check, so a saved city is required here.
				login.setCityid(AppUtils2.getCity(activity.getApplicationContext()).getId());
				login.setImei(AppUtils2.getImei(activity.getApplicationContext()));
				login.setMerchantid(activity.resources.getString(R.string.merchantid));
				login.setPid(activity.resources.getString(R.string.pid));
				LoginDto loginResult = service.login(login);
				// A null login result ends the task without setting errorMessage, so the generic
				// failure text is shown.
				if (loginResult == null) {
					return null;
				}
				// Stored in SessionStore before the member request, which reads it back on the
				// next line.
				SessionStore.setCurrentValue(loginResult.getSessionid());
			}
			RequestUserLoginDto request = new RequestUserLoginDto();
			request.setPid(activity.resources.getString(R.string.pid));
			request.setMerchantid(activity.resources.getString(R.string.merchantid));
			request.setSessionid(SessionStore.getCurrentValue());
			// Read from the activity on the worker thread, so these fields must be set before
			// execute is called.
			request.setUsername(activity.username);
			request.setPassword(activity.password);
			return service.userLogin(request);
		} catch (ServiceException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(UserLoginDto result) {
		progressDialog.dismiss();
		if (result == null) {
			// Falls back to the fixed text when no exception message was captured.
			AppUtils.showCenterToast(activity.context, errorMessage != null ? errorMessage : "登录失败，请重试",
					Toast.LENGTH_SHORT);
			return;
		}
		AppUtils2.saveBoolean(activity.getApplicationContext(), "isUserLoginSuccess", true);
		AppUtils2.saveString(activity.getApplicationContext(), "username", result.getUsername());
		AppUtils2.saveString(activity.getApplicationContext(), "nickname", result.getNickname());
		AppUtils2.saveString(activity.getApplicationContext(), "gender", result.getSex());
		AppUtils2.saveString(activity.getApplicationContext(), "birth", result.getBirth());
		// A missing image object is saved as an empty string.
		AppUtils2.saveString(activity.getApplicationContext(), "headportraiturl", result.getImg() == null ? ""
				: result.getImg().getImg());
		// The local portrait path is cleared on every successful login.
		AppUtils2.saveString(activity.getApplicationContext(), "headPortraitPath", "");
		// Called last, after every preference above has been written.
		activity.loggedIn();
	}
}
