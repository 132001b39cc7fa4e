package com.elreza.appfactory.gui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.elreza.appfactory.dto.CityHaveDto;
import com.elreza.appfactory.gui.adapter.AreaListAdapter;

class AreaDialogItemClickListener implements AdapterView.OnItemClickListener {

    final AreaDialog dialog;

    AreaDialogItemClickListener(AreaDialog areadialog) {
        dialog = areadialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        dialog.areas = ((CityHaveDto)dialog.cities.get(i)).getAreas();
        dialog.cityId = ((CityHaveDto)dialog.cities.get(i)).getId();
        dialog.cityName = ((CityHaveDto)dialog.cities.get(i)).getName();
        dialog.cityAdapter.setSelectedIndex(i);
        dialog.cityAdapter.notifyDataSetInvalidated();
        dialog.countryAdapter = new AreaListAdapter(dialog.resources, dialog.getLayoutInflater(),
                dialog.areas, dialog.selectedAreaId, dialog.cityId, dialog.selectedCityId);
        dialog.countryList.setAdapter(dialog.countryAdapter);
    }
}
