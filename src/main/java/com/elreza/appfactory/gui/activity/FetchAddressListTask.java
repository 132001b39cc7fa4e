/*
 * Loads the user's saved addresses off the main thread for the order form. onPreExecute shows the
 * loading view, doInBackground logs in first if SessionStore holds no session and then requests
 * the address list, and onPostExecute hides the loading view and either shows the failure view
 * with a toast or stores the list on the activity and calls onAddressListLoaded. The background
 * and UI halves share only errorMessage, which is set when the service throws.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.LoginDto;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.dto.RequestUserAddressListDto;
import com.elreza.appfactory.dto.UserAddressListDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;

// 从服务器上获取用户的地址列表
class FetchAddressListTask extends AsyncTask<Void, Void, UserAddressListDto>
{
    final OrderFormActivity orderFormActivity;
    /**
     * Set on the worker thread and read in onPostExecute, which AsyncTask runs after
     * doInBackground returns; stays null when the failure was a missing login response rather than
     * an exception.
     */
    private String errorMessage;
    
    FetchAddressListTask(OrderFormActivity activity)
    {
        this.orderFormActivity = activity;
    }
    
    protected UserAddressListDto fetchAddressList(Void... params)
    {
        ApiService apiService = new ApiServiceImpl();
        UserAddressListDto addressList = null;
        try
        {
            // With no session yet, a login is made from city, IMEI, merchant id and pid, and the
            // new session id is stored in SessionStore so later requests reuse it.
            if (SessionStore.getCurrentValue() == null)
            {
                RequestLoginDto loginRequest = new RequestLoginDto();
                loginRequest.setCityid(AppUtils2.getCity(orderFormActivity.getApplicationContext()).getId());
                loginRequest.setImei(AppUtils2.getImei(orderFormActivity.getApplicationContext()));
                loginRequest.setMerchantid(orderFormActivity.context.getString(R.string.merchantid));
                loginRequest.setPid(orderFormActivity.context.getString(R.string.pid));
                LoginDto loginResponse = apiService.login(loginRequest);
                // A null login response returns null without setting errorMessage, so the UI falls
                // back to the generic failure message.
                if (loginResponse == null)
                    return addressList;
                SessionStore.setCurrentValue(loginResponse.getSessionid());
            }
            RequestUserAddressListDto request = new RequestUserAddressListDto();
            request.setMerchantid(orderFormActivity.context.getString(R.string.merchantid));
            request.setPid(orderFormActivity.context.getString(R.string.pid));
            request.setSessionid(SessionStore.getCurrentValue());
            addressList = apiService.getUserAddressList(request);
        }
        catch (ServiceException e)
        {
            e.printStackTrace();
            errorMessage = e.getMessage();
        }
        return addressList;
    }
    
    protected void showAddressList(UserAddressListDto addressList)
    {
        super.onPostExecute(addressList);
        orderFormActivity.addressLoadingView.setVisibility(View.GONE);
        // A null result covers both a failed login and a thrown ServiceException; the toast
        // prefers the exception's message when there is one.
        if (addressList == null)
        {
            orderFormActivity.addressLoadFailedView.setVisibility(View.VISIBLE);
            if (errorMessage != null)
            {
                AppUtils.showCenterToast(orderFormActivity.toastContext, errorMessage, Toast.LENGTH_SHORT);
            }
            else
            {
                AppUtils.showCenterToast(orderFormActivity.toastContext, "获取收货地址信息失败", Toast.LENGTH_SHORT);
            }
        }
        else
        {
            // The list is stored before onAddressListLoaded is called, so that callback can read
            // it from the activity.
            orderFormActivity.addressList = addressList.getUseraddresslist();
            orderFormActivity.onAddressListLoaded();
        }
    }
    
    @Override
    protected UserAddressListDto doInBackground(Void... params)
    {
        return fetchAddressList(params);
    }
    
    @Override
    protected void onPostExecute(UserAddressListDto addressList)
    {
        showAddressList(addressList);
    }
    
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        orderFormActivity.addressLoadFailedView.setVisibility(View.GONE);
        orderFormActivity.addressLoadingView.setVisibility(View.VISIBLE);
    }
    
}
