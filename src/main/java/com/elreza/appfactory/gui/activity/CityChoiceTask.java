/*
 * Loads the city list in the background for CityChoiceActivity and passes its cities to
 * showCities, or toasts the error on failure.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.CityListDto;
import com.elreza.appfactory.dto.RequestCityListDto;
import com.elreza.appfactory.exception.ApiException;
import com.elreza.appfactory.util.AppUtils;

// 加载城市列表
class CityChoiceTask extends AsyncTask<RequestCityListDto, Void, CityListDto> {
	final CityChoiceActivity activity;
	private String errorMessage;

	CityChoiceTask(CityChoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	protected CityListDto doInBackground(RequestCityListDto... params) {
		ApiService service = new ApiServiceImpl();
		try {
			// Unlike the other tasks, this call is guarded by catching ApiException.
			return service.getCityList(params[0], activity.getApplicationContext(), true);
		} catch (ApiException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
			// A null result routes onPostExecute to the toast branch.
			return null;
		}
	}

	@Override
	protected void onPostExecute(CityListDto result) {
		if (result != null) {
			activity.showCities(result.getCitys());
		} else {
			// errorMessage is null here when the service returned null without throwing.
			AppUtils.showCenterToast(activity, errorMessage, Toast.LENGTH_SHORT);
		}
	}
}
