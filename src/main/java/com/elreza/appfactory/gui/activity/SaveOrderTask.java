/*
 * Submits an order in the background and, on success, moves to the payment screen. onPreExecute
 * shows a cancelable progress dialog, doInBackground logs in through SessionStore when no session
 * exists and then calls saveOrder with the prepared request, and onPostExecute dismisses the
 * dialog and either toasts the failure or saves the returned order number and opens
 * PayOrderFormActivity with the order's details. errorMessage carries an exception message from
 * the worker to the UI half.
 */
package com.elreza.appfactory.gui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.LoginDto;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.dto.RequestSaveOrderDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;

// 提交订单到服务器
class SaveOrderTask extends AsyncTask<RequestSaveOrderDto, Void, String>
{
    final OrderFormActivity orderFormActivity;
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so it is non-null whenever
     * onOrderSaved runs through the normal AsyncTask sequence.
     */
    private ProgressDialog progressDialog;
    private String errorMessage;
    
    SaveOrderTask(OrderFormActivity activity)
    {
        this.orderFormActivity = activity;
    }
    
    protected String saveOrder(RequestSaveOrderDto... params)
    {
        ApiService apiService = new ApiServiceImpl();
        String currentOrderNum = null;
        try
        {
            if (SessionStore.getCurrentValue() == null)
            {
                RequestLoginDto loginRequest = new RequestLoginDto();
                loginRequest.setCityid(AppUtils2.getCity(orderFormActivity.getApplicationContext()).getId());
                loginRequest.setImei(AppUtils2.getImei(orderFormActivity.getApplicationContext()));
                loginRequest.setMerchantid(orderFormActivity.context.getString(R.string.merchantid));
                loginRequest.setPid(orderFormActivity.context.getString(R.string.pid));
                LoginDto loginResponse = apiService.login(loginRequest);
                // A null login response ends the task with null and no errorMessage, which yields
                // the generic failure toast.
                if (loginResponse == null)
                    return currentOrderNum;
                SessionStore.setCurrentValue(loginResponse.getSessionid());
            }
            currentOrderNum = apiService.saveOrder(params[0]);
        }
        catch (ServiceException e)
        {
            e.printStackTrace();
            errorMessage = e.getMessage();
        }
        return currentOrderNum;
    }
    
    protected void onOrderSaved(String currentOrderNum)
    {
        super.onPostExecute(currentOrderNum);
        // The dialog is dismissed first so it does not stay up behind either the toast or the next
        // activity.
        progressDialog.dismiss();
        if (currentOrderNum == null)
        {
            if (errorMessage != null)
            {
                AppUtils.showCenterToast(orderFormActivity.toastContext, errorMessage, Toast.LENGTH_SHORT);
            }
            else
            {
                AppUtils.showCenterToast(orderFormActivity.toastContext, "提交订单失败", Toast.LENGTH_SHORT);
            }
        }
        else
        {
            // The order number is saved under the key "currengOrderNum", which
            // SubmitOrderClickListener reads back as the ordernum of the next request, so the key
            // must match in both places.
            AppUtils2.saveString(orderFormActivity.getApplicationContext(), "currengOrderNum", currentOrderNum);
            Intent pay = new Intent(orderFormActivity, PayOrderFormActivity.class);
            pay.putExtra("orderFrom", "OrderForm");
            pay.putExtra("goodsDetails", orderFormActivity.goodsDetails);
            pay.putExtra("paytypelist", orderFormActivity.payTypeList);
            pay.putExtra("goodCount", orderFormActivity.quantityText.getText());
            // For goods type "2" the address contact number is sent as phone, otherwise the typed
            // phone; e.g. typed number A with address contact B sends B for type 2.
            if (orderFormActivity.goodsDetails != null && "2".equals(orderFormActivity.goodsDetails.getGoodtype())
                && orderFormActivity.addressPhoneText != null)
            {
                pay.putExtra("phone", orderFormActivity.addressPhoneText.getText());
            }
            else
            {
                pay.putExtra("phone", orderFormActivity.phoneText.getText().toString());
            }
            // deliverType is copied to a String here because the activity's buffer is mutable and
            // is rewritten by later selections.
            pay.putExtra("deliverType", orderFormActivity.deliverType.toString());
            pay.putExtra("addressName", orderFormActivity.addressNameText.getText());
            pay.putExtra("addressPhone", orderFormActivity.addressPhoneText.getText());
            pay.putExtra("addressStreet", orderFormActivity.addressStreetText.getText());
            
            orderFormActivity.startActivity(pay);
        }
    }
    
    @Override
    protected String doInBackground(RequestSaveOrderDto... params)
    {
        return saveOrder(params);
    }
    
    @Override
    protected void onPostExecute(String currentOrderNum)
    {
        onOrderSaved(currentOrderNum);
    }
    
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        progressDialog =
            ProgressDialog.show(orderFormActivity, "提示", "提交订单，请稍候...", true);
        // Cancelling only closes the dialog; no cancel listener is set, so the task itself keeps
        // running.
        progressDialog.setCancelable(true);
    }
    
}
