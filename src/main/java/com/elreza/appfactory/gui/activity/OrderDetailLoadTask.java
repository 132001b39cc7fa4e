/*
 * Fetches an order's details in the background for PayOrderFormActivity. While it runs, the
 * activity's loading view is shown and its reload view is hidden. A ServiceException becomes a
 * null result, and its message is kept. On completion loading is hidden, and the result goes to
 * showOrderDetail; on failure the reload view appears with a toast of the kept message.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.OrderDetailDto;
import com.elreza.appfactory.dto.RequestOrderDetailDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.util.AppUtils;

// 加载待支付订单的详情
class OrderDetailLoadTask extends AsyncTask<RequestOrderDetailDto, Void, OrderDetailDto> {
	final PayOrderFormActivity activity;
	private String errorMessage;

	OrderDetailLoadTask(PayOrderFormActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.reloadView.setVisibility(View.GONE);
	}

	@Override
	protected OrderDetailDto doInBackground(RequestOrderDetailDto... params) {
		ApiService service = new ApiServiceImpl();
		try {
			return service.getOrderDetail(params[0]);
		} catch (ServiceException e) {
			e.printStackTrace();
			// Read only in onPostExecute, after the null return below.
			errorMessage = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(OrderDetailDto result) {
		activity.loadingView.setVisibility(View.GONE);
		if (result != null) {
			activity.showOrderDetail(result);
		} else {
			activity.reloadView.setVisibility(View.VISIBLE);
			AppUtils.showCenterToast(activity, errorMessage, Toast.LENGTH_SHORT);
		}
	}
}
