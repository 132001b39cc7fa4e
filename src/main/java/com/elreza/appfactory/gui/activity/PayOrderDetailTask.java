/*
 * Loads the confirmed order's details in the background for PayOrderDetailActivity without
 * touching any loading or reload views. On success it stores the result in activity.detail and
 * calls showDetail. On failure it only shows a toast with the ServiceException message.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.OrderDetailDto;
import com.elreza.appfactory.dto.RequestOrderDetailDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.util.AppUtils;

// 加载已确认订单的详情
class PayOrderDetailTask extends AsyncTask<RequestOrderDetailDto, Void, OrderDetailDto> {
	final PayOrderDetailActivity activity;
	private String errorMessage;

	PayOrderDetailTask(PayOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected OrderDetailDto doInBackground(RequestOrderDetailDto... params) {
		ApiService service = new ApiServiceImpl();
		try {
			return service.getOrderDetail(params[0]);
		} catch (ServiceException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(OrderDetailDto result) {
		if (result != null) {
			// Set before showDetail, which reads this field.
			activity.detail = result;
			activity.showDetail();
		} else {
			AppUtils.showCenterToast(activity, errorMessage, Toast.LENGTH_SHORT);
		}
	}
}
