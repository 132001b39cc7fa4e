/*
 * Loads goods details for one request in the background, using the same three-step AsyncTask flow
 * as the activity-details task. onPreExecute hides the reload view and shows the loading view.
 * doInBackground asks the API service for the goods detail of the first argument and keeps the
 * exception message on failure. onPostExecute hides the loading view and then either shows the
 * reload view with an optional toast, or stores the result on the activity and calls
 * bindGoodsDetails.
 */
package com.elreza.appfactory.dongfangsikala.wxapi;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.PtGoodsDetailsDto;
import com.elreza.appfactory.dto.RequestPtGoodsDetailDto;

class PtGoodsDetailsLoadTask extends
		AsyncTask<RequestPtGoodsDetailDto, Void, PtGoodsDetailsDto> {

	final WXEntryActivity activity;
	/**
	 * Holds the ServiceException message for the UI thread. It is null when the call succeeded or
	 * returned null without an exception.
	 */
	private String errorMessage;

	PtGoodsDetailsLoadTask(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.reloadLayout.setVisibility(View.GONE);
		activity.loadingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected PtGoodsDetailsDto doInBackground(
			RequestPtGoodsDetailDto... ptGoodDetailDto) {
		ApiService apiService = new ApiServiceImpl();
		PtGoodsDetailsDto ptGoodsDetailsDto = null;
		try {
			// Only the first argument is used, so execute must be given at least one request or
			// the array access throws.
			ptGoodsDetailsDto = apiService.getPtGoodsDetail(ptGoodDetailDto[0]);
		} catch (ServiceException e) {
			errorMessage = e.getMessage();
			e.printStackTrace();
		}
		return ptGoodsDetailsDto;
	}

	@Override
	protected void onPostExecute(PtGoodsDetailsDto ptGoodsDetailsDto) {
		super.onPostExecute(ptGoodsDetailsDto);
		// A null result means failure: the user gets the reload view, and a toast only when an
		// exception supplied a message.
		if (ptGoodsDetailsDto == null) {
			activity.reloadLayout.setVisibility(View.VISIBLE);
			activity.loadingLayout.setVisibility(View.GONE);
			if (errorMessage != null) {
				Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			activity.reloadLayout.setVisibility(View.GONE);
			activity.loadingLayout.setVisibility(View.GONE);
			// Assigned before bindGoodsDetails runs, so the binding step can see the freshly
			// loaded goods details on the activity.
			activity.goodsDetails = ptGoodsDetailsDto;
			activity.bindGoodsDetails();
		}
	}

}
