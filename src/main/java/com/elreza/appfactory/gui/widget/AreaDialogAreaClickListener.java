package com.elreza.appfactory.gui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.elreza.appfactory.dto.AreaDto;

class AreaDialogAreaClickListener implements AdapterView.OnItemClickListener {

    final AreaDialog dialog;

    AreaDialogAreaClickListener(AreaDialog areadialog) {
        dialog = areadialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        AreaDto area = (AreaDto)dialog.areas.get(i);
        String areaName = dialog.cityName + "" + area.getName();
        if (dialog.listener != null) {
            dialog.listener.onAreaSelected(dialog.cityId, area.getId(), areaName);
        }
        dialog.dismiss();
    }
}
