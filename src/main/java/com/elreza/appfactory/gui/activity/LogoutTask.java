package com.elreza.appfactory.gui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.LoginDto;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.dto.RequestUserLogoutDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;

class LogoutTask extends AsyncTask {
    private String errorMessage;
    private ProgressDialog progressDialog;
    final PersonalDataActivity personalDataActivity;

    LogoutTask(PersonalDataActivity personaldataactivity) {
        personalDataActivity = personaldataactivity;
    }

    protected String requestLogout(Void avoid[]) {
        String s = null;
        ApiService apiservice;
        apiservice = new ApiServiceImpl();
        try {
            if (SessionStore.getCurrentValue() == null) {
                RequestLoginDto requestlogindto = new RequestLoginDto();
                requestlogindto.setCityid(AppUtils2.getCity(personalDataActivity.getApplicationContext()).getId());
                requestlogindto.setImei(AppUtils2.getImei(personalDataActivity.getApplicationContext()));
                requestlogindto.setMerchantid(personalDataActivity.resources.getString(R.string.merchantid));
                requestlogindto.setPid(personalDataActivity.resources.getString(R.string.pid));
                LoginDto logindto = apiservice.login(requestlogindto);
                if (logindto == null)
                    return s;
                SessionStore.setCurrentValue(logindto.getSessionid());
            }
            RequestUserLogoutDto requestuserlogoutdto = new RequestUserLogoutDto();
            requestuserlogoutdto.setMerchantid(personalDataActivity.resources.getString(R.string.merchantid));
            requestuserlogoutdto.setPid(personalDataActivity.resources.getString(R.string.pid));
            requestuserlogoutdto.setSessionid(SessionStore.getCurrentValue());
            s = apiservice.logout(requestuserlogoutdto);
        } catch (ServiceException serviceexception) {
            serviceexception.printStackTrace();
            errorMessage = serviceexception.getMessage();
        }
        return s;
    }

    protected void handleLogoutResult(String s) {
        super.onPostExecute(s);
        progressDialog.dismiss();
        if (s != null) {
            if (s.equals("0")) {
                AppUtils2.saveBoolean(personalDataActivity.getApplicationContext(), "isUserLoginSuccess", false);
                AppUtils2.saveString(personalDataActivity.getApplicationContext(), "username", "");
                AppUtils2.saveString(personalDataActivity.getApplicationContext(), "headPortraitPath", "");
                AppUtils2.saveString(personalDataActivity.getApplicationContext(), "headportraiturl", "");
                AppUtils2.saveString(personalDataActivity.getApplicationContext(), "birth", "");
                AppUtils2.saveString(personalDataActivity.getApplicationContext(), "gender", "");
                AppUtils2.saveString(personalDataActivity.getApplicationContext(), "nickname", "");
                personalDataActivity.finish();
                return;
            } else {
                AppUtils.showCenterToast(personalDataActivity.context, s, 0);
                return;
            }
        }
        Context context = personalDataActivity.context;
        String s1;
        if (errorMessage != null)
            s1 = errorMessage;
        else
            s1 = "\u9000\u51FA\u767B\u5F55\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5";
        AppUtils.showCenterToast(context, s1, 0);
    }

    @Override
    protected Object doInBackground(Object aobj[]) {
        return requestLogout((Void[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj) {
        handleLogoutResult((String)obj);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = ProgressDialog.show(personalDataActivity, "\u63D0\u793A", "\u6B63\u5728\u9000\u51FA\uFF0C\u8BF7\u7A0D\u5019...", true);
        progressDialog.setCancelable(true);
        progressDialog.setOnKeyListener(new BackKeyCancelListener(this));
    }
}
