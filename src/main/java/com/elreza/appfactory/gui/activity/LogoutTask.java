/*
 * Logs the user out in the background for PersonalDataActivity while a cancelable progress dialog
 * is shown. onPreExecute opens the dialog and attaches BackKeyCancelListener to it. doInBackground
 * calls requestLogout, which first logs in when SessionStore holds no session and then sends the
 * logout request. onPostExecute calls handleLogoutResult, which dismisses the dialog. On "0" it
 * clears the stored login state and closes the activity; any other outcome is shown as a toast.
 */
package com.elreza.appfactory.gui.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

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
    /**
     * Set on the background thread only when a ServiceException is caught, and read afterwards in
     * handleLogoutResult in place of the default failure text.
     */
    private String errorMessage;
    /**
     * Created in onPreExecute and dismissed in handleLogoutResult, so it exists before any result
     * is handled.
     */
    private ProgressDialog progressDialog;
    final PersonalDataActivity personalDataActivity;

    LogoutTask(PersonalDataActivity activity) {
        personalDataActivity = activity;
    }

    /**
     * Returns the server's result string, or null when the login step returns null or a
     * ServiceException is thrown.
     */
    protected String requestLogout(Void params[]) {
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
                // Stores the new session id globally, so the logout request below and later tasks
                // reuse it.
                SessionStore.setCurrentValue(loginResult.getSessionid());
            }
            RequestUserLogoutDto request = new RequestUserLogoutDto();
            request.setMerchantid(personalDataActivity.resources.getString(R.string.merchantid));
            request.setPid(personalDataActivity.resources.getString(R.string.pid));
            request.setSessionid(SessionStore.getCurrentValue());
            result = service.logout(request);
        } catch (ServiceException e) {
            e.printStackTrace();
            // Kept so the main thread can show the service's own message instead of the generic
            // one.
            errorMessage = e.getMessage();
        }
        return result;
    }

    protected void handleLogoutResult(String result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        if (result != null) {
            // Any non-null result other than "0" is treated as the server's error text and shown
            // unchanged.
            if (result.equals("0")) {
                // Resets the login flag and blanks the cached profile keys, so the stored state
                // reads as logged out.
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
                AppUtils.showCenterToast(personalDataActivity.context, result, Toast.LENGTH_SHORT);
                return;
            }
        }
        // Reached only when result is null: either the login returned null, leaving errorMessage
        // null, or a ServiceException supplied the message.
        String message;
        if (errorMessage != null)
            message = errorMessage;
        else
            message = "退出登录失败，请重试";
        AppUtils.showCenterToast(personalDataActivity.context, message, Toast.LENGTH_SHORT);
    }

    @Override
    protected Object doInBackground(Object params[]) {
        return requestLogout((Void[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleLogoutResult((String) result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        // Indeterminate dialog shown before the background work starts.
        progressDialog = ProgressDialog.show(personalDataActivity, "提示", "正在退出，请稍候...", true);
        progressDialog.setCancelable(true);
        // Lets the Back key on the dialog cancel personalDataActivity.requestTask when that task
        // is running.
        progressDialog.setOnKeyListener(new BackKeyCancelListener(this));
    }
}
