/*
 * Loads the city list in the background for a CityLocator. Back on the main thread it stores the
 * list, saves the download URL and a single-city flag, registers the location receiver and starts
 * a location refresh. An ApiException yields null, which skips all of that.
 */
package com.elreza.appfactory.util;

import android.os.AsyncTask;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.CityListDto;
import com.elreza.appfactory.dto.RequestCityListDto;
import com.elreza.appfactory.exception.ApiException;

class CityListTask extends AsyncTask<RequestCityListDto, Integer, CityListDto> {
	final CityLocator owner;
	
	CityListTask(CityLocator owner) {
		this.owner = owner;
	}
	
	protected CityListDto loadCityList(RequestCityListDto[] requestDto) {
		CityListDto result = null;
		ApiService api = new ApiServiceImpl();
		try {
			result = api.getCityList(requestDto[0], this.owner.context, true);
		} catch (ApiException e) {
			e.printStackTrace();
		}
		return result;
	}

	protected void onCityListLoaded(CityListDto result) {
		// Calls AsyncTask's own onPostExecute rather than this class's override, so there is no
		// recursion.
		super.onPostExecute(result);
		if (result != null) {
			this.owner.cities = result.getCitys();
			AppUtils2.saveString(this.owner.context, "downloadAppURL", result.getAppurl());
			// With two or more cities, isSingle is saved as false and a refresh starts at once;
			// the isLocating check below then skips a second refresh while that one is still
			// running.
			if ((this.owner.cities != null) && (this.owner.cities.size() >= 2)) {
				AppUtils2.saveBoolean(this.owner.context, "isSingle", false);
				owner.locationManager.refresh();
			} else {
				AppUtils2.saveBoolean(this.owner.context, "isSingle", true);
			}
			// With one city or an empty list the receiver is still registered and a refresh
			// started, but a null list leaves both undone.
			if (this.owner.cities != null) {
				this.owner.registerReceiver();
				if (!owner.locationManager.isLocating())
					owner.locationManager.refresh();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected CityListDto doInBackground(RequestCityListDto[] params) {
		return loadCityList(params);
	}

	@Override
	protected void onPostExecute(CityListDto result) {
		onCityListLoaded(result);
	}
}
