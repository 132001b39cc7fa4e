/*
 * Handles a tap on a row in the dialog's city list by copying that city's areas, id and name into
 * the dialog's shared fields. The area click handler later reads the same fields. The handler then
 * moves the selection highlight and gives the area list a new adapter built from that city's
 * areas.
 */
package com.elreza.appfactory.gui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.elreza.appfactory.gui.adapter.AreaListAdapter;

class AreaDialogItemClickListener implements AdapterView.OnItemClickListener {

    final AreaDialog dialog;

    AreaDialogItemClickListener(AreaDialog areaDialog) {
        dialog = areaDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.areas = dialog.cities.get(position).getAreas();
        dialog.cityId = dialog.cities.get(position).getId();
        dialog.cityName = dialog.cities.get(position).getName();
        dialog.cityAdapter.setSelectedIndex(position);
        // Invalidating makes the city list rebuild its rows, so the new selected index is drawn.
        dialog.cityAdapter.notifyDataSetInvalidated();
        dialog.countryAdapter = new AreaListAdapter(dialog.resources, dialog.getLayoutInflater(),
                dialog.areas, dialog.selectedAreaId, dialog.cityId, dialog.selectedCityId);
        dialog.countryList.setAdapter(dialog.countryAdapter);
    }
}
