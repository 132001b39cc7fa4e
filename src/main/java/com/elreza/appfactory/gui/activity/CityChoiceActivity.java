/*
 * City picker. onCreate themes the top bar, shows the GPS city if one was passed and starts
 * CityChoiceTask. The task hands the loaded list to showCities, which fills the list view. A tap
 * calls chooseCity, which saves that city as current and returns it as "choiceCity" with
 * RESULT_OK.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.dto.RequestCityListDto;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择：选中的城市保存为当前城市，并以"choiceCity"返回
 */
public class CityChoiceActivity extends Activity {

	/**
	 * Starts empty and is replaced by showCities; its order defines which row maps to which city.
	 */
	List<CityDto> cities = new ArrayList<CityDto>();

	ListView cityList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.citychoice);
		RelativeLayout topBar = (RelativeLayout) findViewById(R.id.citychoice_top);
		topBar.setBackgroundColor(APPFactoryApplication.getInstance().getConfig().getColor());
		String gpsCity = getIntent().getStringExtra("GPScity");
		// The GPS label is only set when the caller supplies "GPScity".
		if (gpsCity != null) {
			((TextView) findViewById(R.id.citychoice_gps)).setText(gpsCity);
		}
		cityList = (ListView) findViewById(R.id.citychoice_list);
		cityList.setOnItemClickListener(new CityItemClickListener(this));

		RequestCityListDto request = new RequestCityListDto();
		request.setMerchantid(getResources().getString(R.string.merchantid));
		request.setPid(getResources().getString(R.string.pid));
		// Loaded asynchronously; until the task finishes the list has no rows to tap.
		new CityChoiceTask(this).execute(request);
	}

	/**
	 * Names are added in the same order as cities, so a list position indexes cities directly in
	 * chooseCity.
	 */
	void showCities(List<CityDto> result) {
		cities = result;
		List<String> names = new ArrayList<String>();
		for (CityDto city : cities) {
			names.add(city.getName());
		}
		cityList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	void chooseCity(int position) {
		CityDto city = cities.get(position);
		// Saved as the current city before returning, so screens that read the stored city see it
		// even if they ignore the result.
		AppUtils2.saveCity(this, city);
		setResult(RESULT_OK, new Intent().putExtra("choiceCity", city));
		finish();
	}
}
