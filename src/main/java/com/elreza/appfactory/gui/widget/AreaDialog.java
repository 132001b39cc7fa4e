/*
 * Shows a full-width dialog pinned to the top of the screen with a city list and an area list,
 * preselecting the city and area whose ids were passed in. onCreate sizes the window and then
 * builds the views. initViews resolves the selected city, fills both lists and hands this dialog
 * to the click listener objects. The package-visible fields hold the current city and area state
 * and the callback, so those listener classes in this package can read or replace them.
 */
package com.elreza.appfactory.gui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elreza.appfactory.dto.AreaDto;
import com.elreza.appfactory.dto.CityHaveDto;
import com.elreza.appfactory.gui.adapter.AreaListAdapter;
import com.elreza.appfactory.gui.adapter.CityListAdapter;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

public class AreaDialog extends Dialog {

    private ListView cityList;
    ListView countryList;
    private Activity activity;
    List<CityHaveDto> cities;
    CityListAdapter cityAdapter;
    AreaListAdapter countryAdapter;
    List<AreaDto> areas;
    String cityId;
    String cityName;
    private String locationText;
    String selectedCityId;
    String selectedAreaId;
    private Button locationButton;
    AreaSelectedCallback listener;
    Resources resources;
    private RelativeLayout topLayout;

    /**
     * selectedCityId must not be null once initViews runs, because it is the receiver of equals
     * there; the other values are only stored until onCreate.
     */
    public AreaDialog(Activity activity, List<CityHaveDto> cities, String locationText, String selectedCityId, String selectedAreaId) {
        super(activity, R.style.share);
        this.activity = activity;
        this.cities = cities;
        this.locationText = locationText;
        this.selectedCityId = selectedCityId;
        this.selectedAreaId = selectedAreaId;
    }

    private void initViews() {
        topLayout = (RelativeLayout) findViewById(R.id.areadialog_top);
        topLayout.setBackgroundColor(APPFactoryApplication.getInstance().getConfig().getColor());
        locationButton = (Button) findViewById(R.id.subbranch_dia_location);
        locationButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig().getTopBtn().getBackground()));
        locationButton.setText(locationText);
        locationButton.setOnClickListener(new AreaDialogLocationClickListener(AreaDialog.this));
        cityList = (ListView) findViewById(R.id.subbranch_city);
        countryList = (ListView) findViewById(R.id.subbranch_country);
        cityList.setOnItemClickListener(new AreaDialogItemClickListener(AreaDialog.this));

        // Falls back to the first city when no id matches; e.g. ids [a, b, c] with selectedCityId
        // b give index 1, and x gives 0.
        int selectedCityIndex = 0;
        for (int i = 0; i < cities.size(); i++) {
            if (selectedCityId.equals(cities.get(i).getId())) {
                selectedCityIndex = i;
                break;
            }
        }

        cityAdapter = new CityListAdapter(resources, getLayoutInflater(), cities, selectedCityIndex);
        cityList.setAdapter(cityAdapter);
        cityList.setSelection(selectedCityIndex);
        // The chosen city's areas, id and name become the current state that the area list
        // reflects.
        areas = cities.get(selectedCityIndex).getAreas();
        cityId = cities.get(selectedCityIndex).getId();
        cityName = cities.get(selectedCityIndex).getName();
        int selectedAreaIndex = 0;
        for (int i = 0; i < areas.size(); i++) {
            // Here the area id is the receiver, so a null selectedAreaId just matches nothing and
            // the index stays 0.
            if (areas.get(i).getId().equals(selectedAreaId)) {
                selectedAreaIndex = i;
                break;
            }
        }
        // The adapter is given the ids, not the index; the index only sets the scroll position
        // below.
        countryList.setAdapter(new AreaListAdapter(resources, getLayoutInflater(), areas, selectedAreaId, cityId, selectedCityId));
        countryList.setSelection(selectedAreaIndex);
        countryList.setOnItemClickListener(new AreaDialogAreaClickListener(AreaDialog.this));
    }

    public void setListener(AreaSelectedCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.areadialog);
        this.setCanceledOnTouchOutside(true);
        // resources must be set before initViews, which reads drawables through it.
        resources = activity.getResources();
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽高
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Display width plus TOP gravity makes the dialog span the screen edge to edge along its
        // top.
        lp.width = (int) (d.getWidth());
        lp.gravity = Gravity.TOP;
        window.setAttributes(lp);
        // initViews calls cities.get on the selected index, so it runs only when at least one city
        // exists; otherwise the lists get no adapters.
        if (cities != null && cities.size() > 0) {
            initViews();
        }
    }

}
