/*
 * Loads the details of one voucher for MyVoucherDetail in the background. onPreExecute hides the
 * error view and shows the loading view. doInBackground logs in if SessionStore has no session,
 * then requests the voucher named by activity.voucherId. onPostExecute either hands the result to
 * activity.detail and calls showDetail, or shows the error view with a toast. errorMessage passes
 * a ServiceException message from the worker thread to that toast.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.LoginDto;
import com.elreza.appfactory.dto.MyVoucherDetailDto;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.dto.RequestMyVoucherDetailDto;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;

class VoucherDetailLoadTask extends AsyncTask<Void, Void, MyVoucherDetailDto>{

    final MyVoucherDetail activity;
    String errorMessage;

    VoucherDetailLoadTask(MyVoucherDetail activity) {
        this.activity = activity;
    }

    protected MyVoucherDetailDto requestVoucherDetail(Void... params) {
        MyVoucherDetailDto detail = null;

        ApiService apiService = new ApiServiceImpl();
        try {
            // Only a null session triggers a login here; an empty session value is passed on
            // unchanged.
            if (SessionStore.getCurrentValue() == null) {
                RequestLoginDto request = new RequestLoginDto();
                request.setCityid(AppUtils2
                        .getCity(activity.getApplicationContext())
                        .getId());
                request.setImei(AppUtils2
                        .getImei(activity.getApplicationContext()));
                request.setMerchantid(activity.resources
                        .getString(R.string.merchantid));
                request.setPid(activity.resources.getString(R.string.pid));

                LoginDto login = apiService.login(request);
                // A null login returns a null detail, which shows the error view with the fallback
                // message.
                if (login == null) {
                    return detail;
                }
                SessionStore.setCurrentValue(login.getSessionid());
            }

            RequestMyVoucherDetailDto request = new RequestMyVoucherDetailDto();
            // The city id is read from saved preferences under "cityId", defaulting to an empty
            // string, while the login request uses AppUtils2.getCity.
            request.setCityid(AppUtils2.getString(activity.appContext, "cityId",
                    ""));
            request.setId(activity.voucherId);
            request.setMerchantid(activity.resources
                    .getString(R.string.merchantid));
            request.setPid(activity.resources.getString(R.string.pid));
            // The session id comes from SessionStore, which the login above may have just filled.
            request.setSessionid(SessionStore.getCurrentValue());

            detail = apiService.getMyVoucherDetail(request);
        } catch (ServiceException e) {
            e.printStackTrace();
            errorMessage = e.getMessage();
        }
        return detail;
    }


    protected void showVoucherDetail(MyVoucherDetailDto result) {
        super.onPostExecute(result);
        activity.loadingView.setVisibility(View.GONE);
        if (result == null) {
            activity.errorView.setVisibility(View.VISIBLE);
            if (errorMessage != null) {
                AppUtils.showCenterToast(activity.context,
                        errorMessage, Toast.LENGTH_SHORT);
            } else {
                AppUtils.showCenterToast(activity.context,
                        "获取代金券详情失败", Toast.LENGTH_SHORT);
            }
        } else {
            // The detail is stored on the activity before showDetail runs, so showDetail can read
            // it from there.
            activity.detail = result;
            activity.showDetail();
        }
    }

    @Override
    protected MyVoucherDetailDto doInBackground(Void... params) {
        return requestVoucherDetail(params);
    }

    @Override
    protected void onPostExecute(MyVoucherDetailDto result) {
        showVoucherDetail(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Errors from a previous attempt are hidden before the loading view appears.
        activity.errorView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
    }
}
