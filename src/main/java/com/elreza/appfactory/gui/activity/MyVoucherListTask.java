/*
 * Fetches one page of the user's vouchers in the background and renders it into
 * MyVoucherListActivity. The request DTO passed to execute carries the session; if it has none, a
 * login is made and its session id is written back into that same DTO before the list call. On the
 * UI thread the first response creates the adapter, later ones append to the shared voucherList,
 * and the returned page marker decides whether pull-to-load-more stays enabled.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.LoginDto;
import com.elreza.appfactory.dto.MyVoucherListDto;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.dto.RequestMyVoucherListDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.gui.adapter.MyVoucherListAdapter;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;

class MyVoucherListTask extends AsyncTask<RequestMyVoucherListDto, Void, MyVoucherListDto>
{
    final MyVoucherListActivity activity;
    /**
     * Holds the ServiceException message from the worker thread for the toast; remains null when
     * login simply returned nothing.
     */
    String errorMessage;
    
    MyVoucherListTask(MyVoucherListActivity activity)
    {
        this.activity = activity;
    }
    
    protected MyVoucherListDto fetchVoucherList(RequestMyVoucherListDto... params)
    {
        MyVoucherListDto response = null;
        ApiService apiService = new ApiServiceImpl();
        try
        {
            // Unlike the order form tasks, this checks the request's own session id rather than
            // SessionStore, and treats an empty string the same as null; the new id is set on
            // params[0] only.
            if (params[0].getSessionid() == null || params[0].getSessionid().equals(""))
            {
                RequestLoginDto loginRequest = new RequestLoginDto();
                loginRequest.setCityid(AppUtils2.getCity(activity.getApplicationContext()).getId());
                loginRequest.setImei(AppUtils2.getImei(activity.getApplicationContext()));
                loginRequest.setMerchantid(activity.context.getString(R.string.merchantid));
                loginRequest.setPid(activity.context.getString(R.string.pid));
                LoginDto login = apiService.login(loginRequest);
                if (login == null)
                    return response;
                params[0].setSessionid(login.getSessionid());
            }
            response = apiService.getMyVoucherList(params[0]);
        }
        catch (ServiceException e)
        {
            errorMessage = e.getMessage();
            e.printStackTrace();
        }
        return response;
    }
    
    protected void showVoucherList(MyVoucherListDto response)
    {
        super.onPostExecute(response);
        if (response == null)
        {
            activity.loadingView.setVisibility(View.GONE);
            activity.loadFailedView.setVisibility(View.VISIBLE);
            if (errorMessage != null)
            {
                AppUtils.showCenterToast(activity.toastContext, errorMessage, Toast.LENGTH_SHORT);
            }
        }
        else
        {
            activity.loadingView.setVisibility(View.GONE);
            activity.loadFailedView.setVisibility(View.GONE);
            // No adapter yet means this is the first page: the response list becomes voucherList
            // and backs a new adapter.
            if (activity.adapter == null)
            {
                activity.voucherList = response.getList();
                activity.adapter = new MyVoucherListAdapter(activity, activity.voucherList, activity.adapterOptions);
                activity.listView.setAdapter(activity.adapter);
            }
            else
            {
                // 加载更多时追加到已加载的优惠券后
                if (response.getList() != null)
                {
                    // Later pages are appended to voucherList, the list first given to the
                    // adapter, and notifyDataSetChanged refreshes the view; a null page adds
                    // nothing.
                    activity.voucherList.addAll(response.getList());
                }
                activity.adapter.notifyDataSetChanged();
            }
            // The response's p value is the next page marker; null or empty means no more pages,
            // so load-more is turned off, e.g. p = "" after the last page disables pulling.
            activity.nextPage = response.getP();
            // 是否开启加载更多
            if (activity.nextPage == null || activity.nextPage.equals(""))
            {
                activity.listView.setPullLoadEnable(false);
            }
            else
            {
                activity.listView.setPullLoadEnable(true);
            }
            // The empty view checks the whole accumulated list, so a later empty page does not
            // hide vouchers already shown.
            if (activity.voucherList == null || activity.voucherList.size() == 0)
            {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.emptyView.setText(activity.context.getString(R.string.voucherempty));
                activity.listView.setVisibility(View.GONE);
            }
            else
            {
                activity.emptyView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    protected MyVoucherListDto doInBackground(RequestMyVoucherListDto... params)
    {
        return fetchVoucherList(params);
    }
    
    @Override
    protected void onPostExecute(MyVoucherListDto response)
    {
        showVoucherList(response);
    }
}
