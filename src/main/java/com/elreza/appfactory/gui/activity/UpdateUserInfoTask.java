package com.elreza.appfactory.gui.activity;

import android.content.Context;
import android.os.AsyncTask;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.LoginDto;
import com.elreza.appfactory.dto.RequestChangeUserInfoDto;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;

class UpdateUserInfoTask extends AsyncTask {
    private String birth;
    private String errorMessage;
    final PersonalDataActivity personalDataActivity;

    public UpdateUserInfoTask(PersonalDataActivity personaldataactivity, String s) {
        personalDataActivity = personaldataactivity;
        birth = s;
    }

    protected String requestUpdate(RequestChangeUserInfoDto arequestchangeuserinfodto[]) {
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
            arequestchangeuserinfodto[0].setSessionid(SessionStore.getCurrentValue());
            s = apiservice.changeUserInfo(arequestchangeuserinfodto[0]);
        } catch (ServiceException serviceexception) {
            serviceexception.printStackTrace();
            errorMessage = serviceexception.getMessage();
        }
        return s;
    }

    protected void handleUpdateResult(String s) {
        super.onPostExecute(s);
        if (s != null) {
            if (!s.equals("0")) {
                AppUtils.showCenterToast(personalDataActivity.context, s, 0);
                return;
            } else {
                AppUtils2.saveString(personalDataActivity.getApplicationContext(), "birth", birth);
                return;
            }
        }
        Context context = personalDataActivity.context;
        String s1;
        if (errorMessage != null)
            s1 = errorMessage;
        else
            s1 = "\u66F4\u6539\u6027\u522B\u5931\u8D25";
        AppUtils.showCenterToast(context, s1, 0);
    }

    @Override
    protected Object doInBackground(Object aobj[]) {
        return requestUpdate((RequestChangeUserInfoDto[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj) {
        handleUpdateResult((String)obj);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }
}
