/*
 * Fetches one store's details off the main thread for SubbranchDetailsActivity. onPreExecute hides
 * the reload button and shows the loading view. doInBackground stamps the current session id on
 * the request and calls the API. onPostExecute stores the result in activity.detail and calls
 * bindDetails, or shows the reload button and a toast on failure.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.RequestSubbranchDetailsDto;
import com.elreza.appfactory.dto.SubbranchDetailsDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils;

// 加载门店详情
class SubbranchDetailsTask extends AsyncTask<RequestSubbranchDetailsDto, Void, SubbranchDetailsDto> {
	final SubbranchDetailsActivity activity;
	/**
	 * The default text is kept when the service returns null without throwing; an exception
	 * replaces it with its own message.
	 */
	private String errorMessage = "获取门店详情失败，请重试";

	SubbranchDetailsTask(SubbranchDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.reloadButton.setVisibility(View.GONE);
		activity.loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	protected SubbranchDetailsDto doInBackground(RequestSubbranchDetailsDto... params) {
		// The session id is stamped here at run time, overwriting whatever the caller set on the
		// request.
		params[0].setSessionid(SessionStore.getCurrentValue());
		ApiService service = new ApiServiceImpl();
		try {
			return service.getSubbranchDetails(params[0]);
		} catch (ServiceException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(SubbranchDetailsDto result) {
		activity.loadingView.setVisibility(View.GONE);
		if (result != null) {
			// detail must be assigned before bindDetails, which works from that field.
			activity.detail = result;
			activity.bindDetails();
		} else {
			activity.reloadButton.setVisibility(View.VISIBLE);
			AppUtils.showCenterToast(activity.context, errorMessage, Toast.LENGTH_SHORT);
		}
	}
}
