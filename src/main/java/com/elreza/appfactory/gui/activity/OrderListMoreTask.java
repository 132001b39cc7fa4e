/*
 * Fetches the next page of orders for MyOrderListActivity and appends it to the orders already
 * shown. The request arrives as the first execute argument. doInBackground logs in if that request
 * has no session id, then calls getMoreMyOrders. onPostExecute stops the list's load-more
 * indicator, appends the new rows and updates the page marker and views. No loading or error view
 * is shown, so a failure only produces a toast when a ServiceException message exists.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.exception.ServiceException;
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

class OrderListMoreTask extends AsyncTask<RequestMyOrdersListDto, Void, MyOrdersListDto> {
    final MyOrderListActivity activity;
    private String errorMessage;

    OrderListMoreTask(MyOrderListActivity activity) {
        this.activity = activity;
    }

    /**
     * The session id from a fresh login is written into prequest[0] before the request is sent.
     */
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
            orders = apiService.getMoreMyOrders(prequest[0],activity);
        } catch (ServiceException e) {
            errorMessage = e.getMessage();
            e.printStackTrace();
        }
        return orders;
    }

    protected void showOrders(MyOrdersListDto result) {
        super.onPostExecute(result);
        // The load-more footer is stopped first so it ends whether the fetch succeeded or not.
        activity.listView.stopLoadMore();
        if (result == null) {
            // A null result without an exception message, such as a failed login, ends silently
            // apart from stopping the footer.
            if (errorMessage != null) {
                AppUtils.showCenterToast(activity.context,
                        errorMessage, Toast.LENGTH_SHORT);
            }
        } else {
            // New orders are appended to the existing list, e.g. 20 shown plus 20 returned gives
            // 40 rows.
            if (result.getOrderlist() != null) {
                activity.orders.addAll(result.getOrderlist());
            }
            // An adapter is built only if none exists yet, wrapping the same orders list that was
            // just extended.
            if (activity.adapter == null) {
                activity.adapter = new OrderListAdapter(activity,
                        activity.orders, activity.adapterExtra);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.notifyDataSetChanged();
            }

            activity.page = result.getP();
            // A null or empty marker means there is no further page, so the load-more gesture is
            // disabled.
            if (activity.page == null || activity.page.equals("")) {
                activity.listView.setPullLoadEnable(false);
            } else {
                activity.listView.setPullLoadEnable(true);
            }

            // 已加载的订单为空才显示无订单
            if (activity.orders.size() == 0) {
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

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
