/*
 * Fetches app configuration on a worker thread, then leaves the splash screen for one of two
 * screens. loadConfig also stores the saved city on SplashActivity, and onConfigLoaded reads it
 * back after hiding the loading dialog. When both a config and a city are present, the config is
 * saved and the style's target activity starts; otherwise AdvertisementActivity starts.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.os.AsyncTask;

import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.ConfigDto;
import com.elreza.appfactory.dto.RequestConfigDto;
import com.elreza.appfactory.util.AppUtils2;

class SplashConfigTask extends AsyncTask<RequestConfigDto, Integer, ConfigDto> {
	final SplashActivity activity;

	SplashConfigTask(SplashActivity activity) {
		this.activity = activity;
	}

	protected ConfigDto loadConfig(RequestConfigDto... params) {
		ConfigDto config = null;
		ApiService service = new ApiServiceImpl();
		activity.city = AppUtils2.getCity(activity);
		try {
			// params[0] must be supplied to execute; the third argument is true here and false in
			// SplashPrefetchTask.
			config = service.fetchConfig(
					activity.getApplicationContext(), params[0], true);
		} catch (ServiceException e) {
			e.printStackTrace();
			// A service failure becomes a null config, which sends the user to
			// AdvertisementActivity.
			config = null;
		}
		return config;
	}

	protected void onConfigLoaded(ConfigDto result) {
		super.onPostExecute(result);
		activity.hideLoadingDialog();
		if (result != null && activity.city != null) {
			AppUtils2.saveConfig(activity.getResources(), result);
			Intent intent = new Intent(activity, APPFactoryApplication
					.getInstance().getConfig().getStyle().getTargetModel());
			activity.startActivity(intent);
			activity.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			activity.finish();
		} else {
			Intent intent = new Intent(activity, AdvertisementActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			activity.finish();
		}
	}

	@Override
	protected ConfigDto doInBackground(RequestConfigDto... params) {
		return loadConfig(params);
	}

	@Override
	protected void onPostExecute(ConfigDto result) {
		onConfigLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
