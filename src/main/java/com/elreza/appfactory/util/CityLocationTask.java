/*
 * Resolves the device position to a city name through the API and matches it exactly against the
 * CityLocator's list. A match whose id differs from the current city opens a ChangCityDialog,
 * whose confirm handler switches to it. A name that is not in the list becomes a placeholder city
 * with no dialog. All the matching state lives on the owner.
 */
package com.elreza.appfactory.util;

import android.os.AsyncTask;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.dto.CityLocationDto;
import com.elreza.appfactory.dto.RequestCityLocationDto;
import com.elreza.appfactory.exception.ApiException;
import com.elreza.appfactory.gui.widget.ChangCityDialog;

class CityLocationTask extends AsyncTask<RequestCityLocationDto, Integer, CityLocationDto> {
	final CityLocator owner;
	
	CityLocationTask(CityLocator owner) {
		this.owner = owner;
	}
	
	protected CityLocationDto loadCityByLocation(RequestCityLocationDto[] requestDto) {
		CityLocationDto result = null;
		ApiService api = new ApiServiceImpl();
		try {
			result = api.getCityByLocation(requestDto[0]);
		} catch (ApiException e) {
			e.printStackTrace();
		}
		return result;
	}

	protected void onCityLocationLoaded(CityLocationDto result) {
		// Calls AsyncTask's base onPostExecute, not this class's override, so there is no
		// recursion.
		super.onPostExecute(result);
		if (result != null) {
			// owner.cities must be non-null here; LocationReceiver starts this task only when the
			// list holds more than one city. Names must match exactly, including case.
			for (int i = 0; i < this.owner.cities.size(); i++) {
				CityDto singleCity = (CityDto) this.owner.cities.get(i);
				if (result.getCityname().equals(singleCity.getName())) {
					this.owner.selectedCity = singleCity;
					break;
				}
			}
			if (this.owner.selectedCity == null) {
				// located city is not in the list: keep it with a placeholder id
				this.owner.selectedCity = new CityDto();
				this.owner.selectedCity.setId("-1");
				this.owner.selectedCity.setName(result.getCityname());
			} else {
				// currentCity and its id must be non-null. The dialog is skipped when the ids are
				// equal or when the activity is finishing, so no dialog is attached to a closing
				// activity.
				if ((!this.owner.currentCity.getId().equals(this.owner.selectedCity.getId())) &&
						(!this.owner.activity.isFinishing())) {
					ChangCityDialog dialog = new ChangCityDialog(this.owner.activity, 
							this.owner.currentCity.getName(), this.owner.selectedCity.getName());
					dialog.setListener(new CityChangeListener(this));
					dialog.show();
				}
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected CityLocationDto doInBackground(RequestCityLocationDto[] params) {
		return loadCityByLocation(params);
	}

	@Override
	protected void onPostExecute(CityLocationDto result) {
		onCityLocationLoaded(result);
	}
}
