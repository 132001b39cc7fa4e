/*
 * Loads appointment data for AppointmentServiceAtvity off the UI thread. onPreExecute shows the
 * loading view and hides the reload layout. onPostExecute either stores the result on the activity
 * and calls showAppointment, or reveals the reload layout and toasts the error.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.AppointMentDto;
import com.elreza.appfactory.dto.RequestAppointMentDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.util.AppUtils;

// 加载预约服务
class AppointmentLoadTask extends AsyncTask<RequestAppointMentDto, Void, AppointMentDto> {
	final AppointmentServiceAtvity activity;
	private String errorMessage;

	AppointmentLoadTask(AppointmentServiceAtvity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.reloadLayout.setVisibility(View.GONE);
	}

	@Override
	protected AppointMentDto doInBackground(RequestAppointMentDto... params) {
		ApiService service = new ApiServiceImpl();
		try {
			// Only the first argument is used, so execute must be given at least one request.
			return service.getAppointment(params[0]);
		} catch (ServiceException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
			// A null result selects the error branch in onPostExecute.
			return null;
		}
	}

	@Override
	protected void onPostExecute(AppointMentDto result) {
		activity.loadingView.setVisibility(View.GONE);
		if (result != null) {
			activity.appointment = result;
			activity.showAppointment();
		} else {
			activity.reloadLayout.setVisibility(View.VISIBLE);
			// errorMessage is still null here when the API returned null without throwing.
			AppUtils.showCenterToast(activity, errorMessage, Toast.LENGTH_SHORT);
		}
	}
}
