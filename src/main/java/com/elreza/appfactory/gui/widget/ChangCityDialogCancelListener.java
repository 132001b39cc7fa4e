/*
 * Click handler for the city-change dialog's cancel control; it dismisses the dialog without
 * calling its confirm listener.
 */
package com.elreza.appfactory.gui.widget;

import android.view.View;

class ChangCityDialogCancelListener implements View.OnClickListener {

    final ChangCityDialog dialog;

    ChangCityDialogCancelListener(ChangCityDialog changCityDialog) {
        dialog = changCityDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
