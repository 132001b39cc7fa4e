/*
 * Handles pull-to-refresh on MyOrderListActivity's order list by reloading orders and replacing
 * the current rows. doInBackground logs in when the passed request lacks a session id, then calls
 * getMyOrders with the application context. onPostExecute stops the refresh header, saves the
 * refresh time under "myorderrefreshtime" and shows it on the list. It then swaps in the new
 * orders, updates the page marker and toggles the empty view. Failures leave the current list
 * untouched and show a toast only when an exception message was captured.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.LoginDto;
import com.elreza.appfactory.dto.MyOrdersListDto;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.dto.RequestMyOrdersListDto;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.gui.adapter.OrderListAdapter;
import com.elreza.appfactory.malayouhuo.R;

class OrderListRefreshTask extends AsyncTask<RequestMyOrdersListDto, Void, MyOrdersListDto> {
    final MyOrderListActivity activity;
    /**
     * Set on the worker thread when any exception is caught, then read on the UI thread to choose
     * the toast.
     */
    String errorMessage;

    OrderListRefreshTask(MyOrderListActivity activity) {
        this.activity = activity;
    }

    protected MyOrdersListDto loadOrders(RequestMyOrdersListDto... prequest) {
        MyOrdersListDto orders = null;
        ApiService apiService = new ApiServiceImpl();
        try {
            //如果没有sessionid，去获取一个!
            if (prequest[0].getSessionid() == null || prequest[0].getSessionid().equals("")) {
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
                if (login == null) {
                    return orders;
                }
                prequest[0].setSessionid(login.getSessionid());
            }
            orders = apiService.getMyOrders(prequest[0], activity.getApplicationContext());

        } catch (Exception e) {
            // Any Exception is caught, not only ServiceException, so an unexpected failure also
            // yields a null result and its message, if any, is toasted.
            errorMessage = e.getMessage();
            e.printStackTrace();
        }
        return orders;
    }


    protected void showOrders(MyOrdersListDto result) {
        super.onPostExecute(result);
        activity.listView.stopRefresh();
        if (result == null) {
            if (errorMessage != null) {
                AppUtils.showCenterToast(activity.context,
                        errorMessage, Toast.LENGTH_SHORT);
            }
        } else {
            // The time is saved before the orders are replaced, so it is recorded for every
            // successful response, even when the list comes back empty.
            String refreshtime = AppUtils2.getCurrentTime();
            AppUtils2.saveString(activity, "myorderrefreshtime", refreshtime
            );
            activity.listView.setRefreshTime(refreshtime);

            if (activity.adapter != null) {
                // The list is cleared rather than reassigned because the existing adapter keeps a
                // reference to activity.orders.
                if (activity.orders != null && activity.orders.size() > 0) {
                    activity.orders.clear();
                }
                if (result.getOrderlist() != null) {
                    activity.orders.addAll(result.getOrderlist());
                }
                activity.adapter.notifyDataSetChanged();
            } else {
                // Without an adapter the orders are added to activity.orders, which must already
                // be a non-null list at this point.
                if (result.getOrderlist() != null) {
                    activity.orders.addAll(result.getOrderlist());
                }
                activity.adapter = new OrderListAdapter(activity,
                        activity.orders, activity.adapterExtra);
                activity.listView.setAdapter(activity.adapter);
            }

            activity.page = result.getP();
            // A null, empty or "0" page marker disables further loading; any other value enables
            // it.
            if (activity.page == null || activity.page.equals("0") || activity.page.equals("")) {
                activity.listView.setPullLoadEnable(false);
            } else {
                activity.listView.setPullLoadEnable(true);
            }

            if (result.getOrderlist() == null
                    || result.getOrderlist().size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.showEmptyHint();
                activity.listView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected MyOrdersListDto doInBackground(RequestMyOrdersListDto... params) {
        return loadOrders(params);
    }

    @Override
    protected void onPostExecute(MyOrdersListDto result) {
        showOrders(result);
    }

}
