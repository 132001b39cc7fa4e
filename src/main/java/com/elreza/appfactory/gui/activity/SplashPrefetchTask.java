/*
 * Logs in, fetches configuration and saves it, all on a worker thread, then finishes
 * SplashActivity whatever the outcome. Unlike SplashConfigTask it starts no next screen, and
 * onPrefetchDone finishes the activity without looking at the result.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;

import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.dto.ConfigDto;
import com.elreza.appfactory.dto.LoginDto;
import com.elreza.appfactory.dto.RequestConfigDto;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;

class SplashPrefetchTask extends AsyncTask<RequestConfigDto, Integer, ConfigDto> {
	final SplashActivity activity;

	SplashPrefetchTask(SplashActivity activity) {
		this.activity = activity;
	}

	protected ConfigDto prefetchConfig(RequestConfigDto... params) {
		ConfigDto config = null;
		ApiService service = new ApiServiceImpl();
		activity.city = AppUtils2.getCity(activity);
		try {
			RequestLoginDto loginRequest = new RequestLoginDto();
			CityDto city = AppUtils2.getCity(activity.getApplicationContext());
			// With no saved city the login still goes ahead and sends the city id "-1" in its
			// place.
			if (city != null) {
				loginRequest.setCityid(city.getId());
			} else {
				loginRequest.setCityid("-1");
			}
			loginRequest.setImei(AppUtils2.getImei(activity.getApplicationContext()));
			loginRequest.setMerchantid(activity.resources.getString(R.string.merchantid));
			loginRequest.setPid(activity.resources.getString(R.string.pid));
			LoginDto loginDto = service.login(loginRequest);
			// A null login reply leaves whatever session id SessionStore already holds, and the
			// config fetch still runs.
			if (loginDto != null) {
				SessionStore.setCurrentValue(loginDto.getSessionid());
			}
			// The third argument is false here and true in SplashConfigTask.
			config = service.fetchConfig(activity.getApplicationContext(), params[0], false);
			AppUtils2.saveConfig(activity.getResources(), config);
		} catch (ServiceException e) {
			// A thrown exception skips the save and makes the result null.
			e.printStackTrace();
			config = null;
		}
		return config;
	}

	protected void onPrefetchDone(ConfigDto result) {
		super.onPostExecute(result);
		activity.finish();
	}

	@Override
	protected ConfigDto doInBackground(RequestConfigDto... params) {
		return prefetchConfig(params);
	}

	@Override
	protected void onPostExecute(ConfigDto result) {
		onPrefetchDone(result);
	}
}
