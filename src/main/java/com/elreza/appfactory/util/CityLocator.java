/*
 * Holds the shared state for choosing a city by location. requestCityList starts a CityListTask,
 * which registers LocationReceiver. On a non-empty position the receiver unregisters and, when
 * there are several cities, starts a CityLocationTask. That task and CityChangeListener then
 * update currentCity, selectedCity and the city button. The fields are package-private so these
 * helpers can read and write them directly.
 */
package com.elreza.appfactory.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.widget.Button;

import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.dto.RequestCityListDto;

import java.util.List;

public class CityLocator {
	Context context;
	Resources resources;
	Activity activity;
	CityDto currentCity;
	List<CityDto> cities;
	CityDto selectedCity;
	Button cityButton;
	/**
	 * This is the process-wide singleton, so its locating flag is shared with any other
	 * CityLocator.
	 */
	BaiduLocationManager locationManager;
	private BroadcastReceiver locationReceiver;

	public CityLocator(Context context, Resources resources, CityDto currentCity, Button cityButton, Activity activity) {
		this.locationManager = BaiduLocationManager.getInstance();
		this.locationReceiver = new LocationReceiver(this);
		this.context = context;
		this.resources = resources;
		this.currentCity = currentCity;
		this.cityButton = cityButton;
		this.activity = activity;
	}

	public void registerReceiver() {
		IntentFilter filter = new IntentFilter();
		// Must equal the action that LocationListener broadcasts; otherwise LocationReceiver never
		// fires.
		filter.addAction("com.elreza.appfactory.broadcast.location");
		this.context.registerReceiver(this.locationReceiver, filter);
	}

	public void requestCityList(RequestCityListDto requestDto) {
		CityListTask task = new CityListTask(this);
		task.execute(new RequestCityListDto[] { requestDto });
	}

	public void unregisterReceiver() {
		// Android throws IllegalArgumentException if the receiver is not currently registered;
		// LocationReceiver calls this once for each non-empty position it receives.
		this.context.unregisterReceiver(this.locationReceiver);
	}
}
