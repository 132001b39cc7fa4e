/*
 * Loads the About page data for AboutActivity off the UI thread. onPreExecute shows the loading
 * view and hides the reload layout. onPostExecute either stores the result in aboutInfo and calls
 * showAboutInfo, or shows the reload layout and a toast.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.AboutDto;
import com.elreza.appfactory.dto.RequestAboutDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.util.AppUtils;

// 加载关于我们
class LoadAboutTask extends AsyncTask<RequestAboutDto, Void, AboutDto> {
	final AboutActivity activity;
	private String errorMessage;

	LoadAboutTask(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.reloadLayout.setVisibility(View.GONE);
	}

	@Override
	protected AboutDto doInBackground(RequestAboutDto... params) {
		ApiService service = new ApiServiceImpl();
		try {
			// Only the first request passed to execute is used.
			return service.getAbout(params[0]);
		} catch (ServiceException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(AboutDto result) {
		activity.loadingView.setVisibility(View.GONE);
		if (result != null) {
			activity.aboutInfo = result;
			activity.showAboutInfo();
		} else {
			activity.reloadLayout.setVisibility(View.VISIBLE);
			// errorMessage is null here when the service returned null without throwing.
			AppUtils.showCenterToast(activity, errorMessage, Toast.LENGTH_SHORT);
		}
	}
}
