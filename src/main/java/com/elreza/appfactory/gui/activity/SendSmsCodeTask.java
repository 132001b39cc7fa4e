package com.elreza.appfactory.gui.activity;

import android.content.Context;
import android.os.AsyncTask;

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
	private String errorMessage;

	SendSmsCodeTask(RegisterActivity registeractivity) {
		registerActivity = registeractivity;
	}

	protected String requestSmsCode(Void avoid[]) {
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
			RequestVerifyCodeDto requestverifycodedto = new RequestVerifyCodeDto();
			requestverifycodedto.setMerchantid(registerActivity.resources
					.getString(R.string.merchantid));
			requestverifycodedto.setPhone(registerActivity.phone);
			requestverifycodedto
					.setPid(registerActivity.resources.getString(R.string.pid));
			requestverifycodedto
					.setSessionid(SessionStore.getCurrentValue());
			requestverifycodedto.setFlag("1");
			s = apiserviceimpl.requestVerifyCode(requestverifycodedto);
			return s;
		} catch (ServiceException serviceexception) {
			serviceexception.printStackTrace();
			errorMessage = serviceexception.getMessage();
		}
		return s;
	}

	protected void handleSmsCodeResult(String s) {
		super.onPostExecute(s);
		if (s != null) {
			if (s.equals("0")) {
				AppUtils.showCenterToast(registerActivity,
						"\u6211\u4EEC\u5DF2\u5C06\u77ED\u4FE1\u9A8C\u8BC1\u7801\u53D1\u9001\u5230\u60A8\u7684\u624B\u673A", 0);
				return;
			} else {
				AppUtils.showCenterToast(registerActivity, s,
						0);
				AppUtils.resetCountdownButton(registerActivity.countDownTimer, registerActivity.resetButton, registerActivity.resources);
				return;
			}
		}
		Context context = registerActivity;
		String s1;
		if (errorMessage != null) {
			s1 = errorMessage;
		} else {
			s1 = "\u8BF7\u6C42\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5\uFF01";
		}
		AppUtils.showCenterToast(context, s1, 0);
		AppUtils.resetCountdownButton(registerActivity.countDownTimer, registerActivity.resetButton, registerActivity.resources);
	}

	@Override
	protected Object doInBackground(Object aobj[]) {
		return requestSmsCode((Void[]) aobj);
	}

	@Override
	protected void onPostExecute(Object obj) {
		handleSmsCodeResult((String) obj);
	}

	protected void onPreExecute() {
		super.onPreExecute();
		registerActivity.countDownTimer.start();
	}
}
