/*
 * Fetches the home page form on a background thread and hands it to HomePageActivity. onPreExecute
 * shows the activity's loading view and hides its reload layout. doInBackground calls the API with
 * the first request. onPostExecute hides loading, then either passes the result to showMainForm or
 * reveals the reload layout and toasts the stored error message.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.MainFormDto;
import com.elreza.appfactory.dto.RequestMainFormDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.util.AppUtils;

// 加载首页的团购、精选、促销和活动
class MainFormTask extends AsyncTask<RequestMainFormDto, Void, MainFormDto> {
	final HomePageActivity activity;
	private String errorMessage;

	MainFormTask(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.reloadLayout.setVisibility(View.GONE);
	}

	@Override
	protected MainFormDto doInBackground(RequestMainFormDto... params) {
		ApiService service = new ApiServiceImpl();
		try {
			return service.getMainForm(params[0]);
		} catch (ServiceException e) {
			e.printStackTrace();
			// Kept for onPostExecute, where a null result means this catch ran.
			errorMessage = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(MainFormDto result) {
		activity.loadingView.setVisibility(View.GONE);
		if (result != null) {
			activity.showMainForm(result);
		} else {
			activity.reloadLayout.setVisibility(View.VISIBLE);
			AppUtils.showCenterToast(activity, errorMessage, Toast.LENGTH_SHORT);
		}
	}
}
