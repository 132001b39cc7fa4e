/*
 * Loads merchant-join content in the background for MerchantJoinActivity. onPreExecute shows the
 * loading view and hides the reload layout. doInBackground calls getMerchantJoin with the first
 * request and turns a ServiceException into a null result plus a saved message. onPostExecute
 * hides loading, then either stores the result and calls showMerchantJoin, or shows the reload
 * layout and toasts that message.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.MerchantJoinDto;
import com.elreza.appfactory.dto.RequestMerchantJoinDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.util.AppUtils;

// 加载招商加盟
class MerchantJoinLoadTask extends AsyncTask<RequestMerchantJoinDto, Void, MerchantJoinDto> {
	final MerchantJoinActivity activity;
	private String errorMessage;

	MerchantJoinLoadTask(MerchantJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.reloadLayout.setVisibility(View.GONE);
	}

	@Override
	protected MerchantJoinDto doInBackground(RequestMerchantJoinDto... params) {
		ApiService service = new ApiServiceImpl();
		try {
			return service.getMerchantJoin(params[0]);
		} catch (ServiceException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(MerchantJoinDto result) {
		activity.loadingView.setVisibility(View.GONE);
		if (result != null) {
			// Assigned first because showMerchantJoin takes no argument and reads this field.
			activity.merchantJoin = result;
			activity.showMerchantJoin();
		} else {
			activity.reloadLayout.setVisibility(View.VISIBLE);
			AppUtils.showCenterToast(activity, errorMessage, Toast.LENGTH_SHORT);
		}
	}
}
