/*
 * Handles a tap on a row in the area dialog's area list. It looks up the tapped area by position
 * in the dialog's current area list, which the city click handler fills. It reports the selection
 * to the dialog's listener if one is set, then dismisses the dialog.
 */
package com.elreza.appfactory.gui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.elreza.appfactory.dto.AreaDto;

class AreaDialogAreaClickListener implements AdapterView.OnItemClickListener {

    final AreaDialog dialog;

    AreaDialogAreaClickListener(AreaDialog areaDialog) {
        dialog = areaDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AreaDto area = dialog.areas.get(position);
        // The display name joins the city name and the area name with no separator, so city "X"
        // and area "Y" give "XY".
        String areaName = dialog.cityName + area.getName();
        if (dialog.listener != null) {
            dialog.listener.onAreaSelected(dialog.cityId, area.getId(), areaName);
        }
        dialog.dismiss();
    }
}
