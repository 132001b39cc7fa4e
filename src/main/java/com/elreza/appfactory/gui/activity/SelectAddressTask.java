/*
 * Re-fetches the user's address list and re-applies the currently selected address to the order
 * form. The background half logs in through SessionStore when no session exists and requests the
 * list; the UI half stores the list on the activity, then searches it for the activity's addressId
 * and fills the name, contact and street fields from the match. Unlike FetchAddressListTask it
 * shows no loading or failure views, only a toast on error.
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

class SelectAddressTask extends AsyncTask<Void, Void, UserAddressListDto>
{
    final OrderFormActivity orderFormActivity;
    /**
     * Written on the worker thread only when ServiceException is thrown; a null login response
     * leaves it null.
     */
    private String errorMessage;
    
    SelectAddressTask(OrderFormActivity activity)
    {
        this.orderFormActivity = activity;
    }
    
    protected UserAddressListDto fetchAddressListAndSelect(Void... params)
    {
        ApiService apiService = new ApiServiceImpl();
        UserAddressListDto addressList = null;
        try
        {
            // The same login-if-needed step as the other order form tasks; the session id is kept
            // in SessionStore for later requests.
            if (SessionStore.getCurrentValue() == null)
            {
                RequestLoginDto loginRequest = new RequestLoginDto();
                loginRequest.setCityid(AppUtils2.getCity(orderFormActivity.getApplicationContext()).getId());
                loginRequest.setImei(AppUtils2.getImei(orderFormActivity.getApplicationContext()));
                loginRequest.setMerchantid(orderFormActivity.context.getString(R.string.merchantid));
                loginRequest.setPid(orderFormActivity.context.getString(R.string.pid));
                LoginDto loginResponse = apiService.login(loginRequest);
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
    
    protected void applySelectedAddress(UserAddressListDto addressList)
    {
        super.onPostExecute(addressList);
        // Failure leaves the activity's previous addressList and address fields untouched.
        if (addressList == null)
        {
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
            // The fresh list replaces the old one even if it is empty or null.
            orderFormActivity.addressList = addressList.getUseraddresslist();
            // No addresses means the details view is hidden and the no-address hint shown.
            if (orderFormActivity.addressList == null || orderFormActivity.addressList.size() == 0)
            {
                orderFormActivity.noAddressView.setVisibility(View.VISIBLE);
                orderFormActivity.addressInfoView.setVisibility(View.GONE);
            }
            else
            {
                // Linear search by id; the first match wins if ids repeat.
                boolean found = false;
                for (int i = 0; i < orderFormActivity.addressList.size(); i++)
                {
                    // addressId is compared with equals, so it must be non-null here; the form's
                    // "0" value for no chosen address matches no entry unless an address actually
                    // has id "0".
                    if (orderFormActivity.addressId.equals(orderFormActivity.addressList.get(i).getId()))
                    {
                        orderFormActivity.addressId = orderFormActivity.addressList.get(i).getId();
                        orderFormActivity.addressPhoneText.setText(orderFormActivity.addressList.get(i).getContact());
                        orderFormActivity.addressNameText.setText(orderFormActivity.addressList.get(i).getName());
                        orderFormActivity.addressStreetText.setText(orderFormActivity.addressList.get(i).getStreetaddress());
                        found = true;
                        break;
                    }
                }
                // If the selected id is not in the list, e.g. id "7" against a list holding ids
                // "3" and "5", the details are hidden and the hint shown; addressId itself is not
                // reset.
                if (!found)
                {
                    orderFormActivity.noAddressView.setVisibility(View.VISIBLE);
                    orderFormActivity.addressInfoView.setVisibility(View.GONE);
                }
            }
        }
    }
    
    @Override
    protected UserAddressListDto doInBackground(Void... params)
    {
        return fetchAddressListAndSelect(params);
    }
    
    @Override
    protected void onPostExecute(UserAddressListDto addressList)
    {
        applySelectedAddress(addressList);
    }
    
}
