package com.elreza.appfactory.gui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Parcelable;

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

	SmsCodeCheckTask(RegisterActivity registeractivity) {
		registerActivity = registeractivity;
	}

	protected String requestSmsCodeCheck(Void avoid[]) {
		String s = null;
		ApiService apiserviceimpl = new ApiServiceImpl();
		try {
			if (SessionStore.getCurrentValue() == null) {
				RequestLoginDto requestlogindto = new RequestLoginDto();
				requestlogindto.setCityid(AppUtils2
						.getCity(registerActivity.getApplicationContext())
						.getId());
				requestlogindto.setImei(AppUtils2
						.getImei(registerActivity.getApplicationContext()));
				requestlogindto.setMerchantid(registerActivity.resources
						.getString(R.string.merchantid));
				requestlogindto.setPid(registerActivity.resources
						.getString(R.string.pid));
				LoginDto logindto = apiserviceimpl.login(requestlogindto);
				if (logindto == null)
					return s;
				SessionStore.setCurrentValue(logindto.getSessionid());
			}
			RequestCheckSmsCodeDto requestchecksmscodedto = new RequestCheckSmsCodeDto();
			requestchecksmscodedto
					.setMerchantid(registerActivity.resources
							.getString(R.string.merchantid));
			requestchecksmscodedto.setPhone(registerActivity.phone);
			requestchecksmscodedto
					.setPid(registerActivity.resources.getString(R.string.pid));
			requestchecksmscodedto
					.setSessionid(SessionStore.getCurrentValue());
			requestchecksmscodedto.setFlag("1");
			requestchecksmscodedto.setSmscode(registerActivity.smsCode);
			requestchecksmscodedto.setVerifycode("");
			s = apiserviceimpl.checkSmsCode(requestchecksmscodedto);
			return s;
		} catch (ServiceException serviceexception) {
			serviceexception.printStackTrace();
			errorMessage = serviceexception.getMessage();
		}
		return s;
	}

	protected void handleSmsCodeCheckResult(String s) {
		super.onPostExecute(s);
		if (s != null) {
			if (s.equals("0")) {
				AppUtils2.saveString(
						registerActivity.getApplicationContext(), "username",
						registerActivity.phone);
				Intent intent = new Intent(registerActivity,
						SetPasswordActivity.class);
				if (registerActivity.targetType == 100) {
					intent.putExtra("target", 100);
					intent.putExtra("goodsDetails", (Parcelable) registerActivity.getIntent().getParcelableExtra("goodsDetails"));
				}
				registerActivity.startActivity(intent);
				registerActivity.finish();
				return;
			} else {
				AppUtils.showCenterToast(registerActivity, s,
						0);
				return;
			}
		} else {
			Context context = registerActivity;
			String s1;
			if (errorMessage != null) {
				s1 = errorMessage;
			} else {
				s1 = "\u9A8C\u8BC1\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5\uFF01";
			}
			AppUtils.showCenterToast(context, s1, 0);
			return;
		}
	}

	@Override
	protected Object doInBackground(Object aobj[]) {
		return requestSmsCodeCheck((Void[]) aobj);
	}

	@Override
	protected void onPostExecute(Object obj) {
		handleSmsCodeCheckResult((String) obj);
	}

	protected void onPreExecute() {
		super.onPreExecute();
	}
}
