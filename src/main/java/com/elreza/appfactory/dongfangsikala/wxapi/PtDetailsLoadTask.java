/*
 * Loads the details for one request off the UI thread and moves the owning WXEntryActivity between
 * its loading view, its reload view and its bound content. onPreExecute shows the loading view.
 * doInBackground calls the API service with the first request passed to execute. onPostExecute
 * then either shows the reload view, plus any captured error text, or hands the result to the
 * activity.
 */
package com.elreza.appfactory.dongfangsikala.wxapi;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.PtDetailsDto;
import com.elreza.appfactory.dto.RequestPtDetailsDto;

class PtDetailsLoadTask extends AsyncTask<RequestPtDetailsDto, Void, PtDetailsDto> {

	final WXEntryActivity activity;
	/**
	 * Set only when the service throws. It stays null if the service returns null without
	 * throwing, so no toast appears in that case.
	 */
	private String errorMessage;

	PtDetailsLoadTask(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	protected PtDetailsDto doInBackground(
			RequestPtDetailsDto... requestPtDetailsDto) {
		ApiService apiService = new ApiServiceImpl();
		PtDetailsDto ptDetailsDto = null;
		try {
			// execute must receive at least one request, because only index 0 is read and an empty
			// array would throw here.
			ptDetailsDto = apiService.getPtDetails(requestPtDetailsDto[0]);
		} catch (ServiceException e) {
			errorMessage = e.getMessage();
			e.printStackTrace();
		}
		return ptDetailsDto;
	}

	@Override
	protected void onPostExecute(PtDetailsDto ptDetailsDto) {
		super.onPostExecute(ptDetailsDto);
		// A null result covers both a caught ServiceException and a plain null return from the
		// service.
		if (ptDetailsDto == null) {
			activity.loadingLayout.setVisibility(View.GONE);
			activity.reloadLayout.setVisibility(View.VISIBLE);
			if (errorMessage != null) {
				Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			activity.loadingLayout.setVisibility(View.GONE);
			activity.reloadLayout.setVisibility(View.GONE);
			// Stored on the activity before binding, because ShareActivityClickListener and
			// VideoOpenListener read activityDetails later on click.
			activity.activityDetails = ptDetailsDto;
			activity.bindActivityDetails();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.loadingLayout.setVisibility(View.VISIBLE);
		activity.reloadLayout.setVisibility(View.GONE);
	}

}
