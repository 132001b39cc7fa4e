/*
 * Loads the merchant introduction in the background for MerchantIntroduceActivity, with the
 * loading view shown and the reload layout hidden while it runs. A ServiceException becomes a null
 * result and a saved message. onPostExecute hides loading, then either stores the result in
 * activity.merchant and calls showMerchant, or shows the reload layout and toasts that message.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.MerchantDto;
import com.elreza.appfactory.dto.RequestMerchantDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.util.AppUtils;

// 加载品牌介绍
class MerchantLoadTask extends AsyncTask<RequestMerchantDto, Void, MerchantDto> {
	final MerchantIntroduceActivity activity;
	private String errorMessage;

	MerchantLoadTask(MerchantIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.reloadLayout.setVisibility(View.GONE);
	}

	@Override
	protected MerchantDto doInBackground(RequestMerchantDto... params) {
		ApiService service = new ApiServiceImpl();
		try {
			return service.getMerchant(params[0]);
		} catch (ServiceException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(MerchantDto result) {
		activity.loadingView.setVisibility(View.GONE);
		if (result != null) {
			// showMerchant reads this field, so the assignment has to come first.
			activity.merchant = result;
			activity.showMerchant();
		} else {
			activity.reloadLayout.setVisibility(View.VISIBLE);
			AppUtils.showCenterToast(activity, errorMessage, Toast.LENGTH_SHORT);
		}
	}
}
