/*
 * Loads the service offering off the main thread for VisitingSericeActivity. Loading is shown and
 * reload hidden first. A non-null result is stored in activity.takeout and shown; a null result,
 * from the service or from a caught exception, restores the reload layout and shows a toast.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.RequestTakeoutDto;
import com.elreza.appfactory.dto.TakeoutDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.util.AppUtils;

// 加载上门服务
class TakeoutLoadTask extends AsyncTask<RequestTakeoutDto, Void, TakeoutDto> {
	final VisitingSericeActivity activity;
	/**
	 * Set only when the service throws; onPostExecute then passes it to the toast.
	 */
	private String errorMessage;

	TakeoutLoadTask(VisitingSericeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.reloadLayout.setVisibility(View.GONE);
	}

	@Override
	protected TakeoutDto doInBackground(RequestTakeoutDto... params) {
		ApiService service = new ApiServiceImpl();
		try {
			return service.getTakeout(params[0]);
		} catch (ServiceException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(TakeoutDto result) {
		activity.loadingView.setVisibility(View.GONE);
		if (result != null) {
			// takeout has to be assigned before showTakeout, which reads it on every line.
			activity.takeout = result;
			activity.showTakeout();
		} else {
			// The reload layout routes back to activity.onClick, which calls loadTakeout again.
			activity.reloadLayout.setVisibility(View.VISIBLE);
			AppUtils.showCenterToast(activity, errorMessage, Toast.LENGTH_SHORT);
		}
	}
}
