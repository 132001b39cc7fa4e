/*
 * Sends a change-user-info request for PersonalDataActivity in the background. The caller supplies
 * a prepared RequestChangeUserInfoDto as the first execute argument. requestUpdate logs in first
 * if SessionStore has no session, then sets the session id and sends the request.
 * handleUpdateResult saves the constructor's birth value on "0". Otherwise it shows the result,
 * the exception message or a fixed fallback as a toast.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.widget.Toast;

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
    /**
     * Saved under the "birth" key after a "0" result; this task does not copy it into the request.
     */
    private String birth;
    private String errorMessage;
    final PersonalDataActivity personalDataActivity;

    public UpdateUserInfoTask(PersonalDataActivity activity, String birth) {
        personalDataActivity = activity;
        this.birth = birth;
    }

    /**
     * Expects at least one element and uses only params[0], whose session id is overwritten with
     * the current one.
     */
    protected String requestUpdate(RequestChangeUserInfoDto params[]) {
        String result = null;
        ApiService service = new ApiServiceImpl();
        try {
            if (SessionStore.getCurrentValue() == null) {
                RequestLoginDto login = new RequestLoginDto();
                login.setCityid(AppUtils2.getCity(personalDataActivity.getApplicationContext()).getId());
                login.setImei(AppUtils2.getImei(personalDataActivity.getApplicationContext()));
                login.setMerchantid(personalDataActivity.resources.getString(R.string.merchantid));
                login.setPid(personalDataActivity.resources.getString(R.string.pid));
                LoginDto loginResult = service.login(login);
                if (loginResult == null)
                    return result;
                SessionStore.setCurrentValue(loginResult.getSessionid());
            }
            params[0].setSessionid(SessionStore.getCurrentValue());
            result = service.changeUserInfo(params[0]);
        } catch (ServiceException e) {
            e.printStackTrace();
            errorMessage = e.getMessage();
        }
        return result;
    }

    protected void handleUpdateResult(String result) {
        super.onPostExecute(result);
        if (result != null) {
            if (!result.equals("0")) {
                AppUtils.showCenterToast(personalDataActivity.context, result, Toast.LENGTH_SHORT);
                return;
            } else {
                // Only the locally stored value changes here; this task touches no views.
                AppUtils2.saveString(personalDataActivity.getApplicationContext(), "birth", birth);
                return;
            }
        }
        String message;
        // errorMessage is null when the login step returned null, so the fixed fallback text is
        // shown then.
        if (errorMessage != null)
            message = errorMessage;
        else
            message = "更改性别失败";
        AppUtils.showCenterToast(personalDataActivity.context, message, Toast.LENGTH_SHORT);
    }

    @Override
    protected Object doInBackground(Object params[]) {
        // The cast requires execute to receive an actual RequestChangeUserInfoDto[] array.
        return requestUpdate((RequestChangeUserInfoDto[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleUpdateResult((String) result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }
}
