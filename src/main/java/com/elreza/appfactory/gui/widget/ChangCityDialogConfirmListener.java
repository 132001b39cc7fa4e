/*
 * Click handler for the city-change dialog's confirm control. It calls the confirm callback when
 * one is set, then dismisses the dialog in both cases.
 */
package com.elreza.appfactory.gui.widget;

import android.view.View;

class ChangCityDialogConfirmListener implements View.OnClickListener {
    final ChangCityDialog dialog;

    ChangCityDialogConfirmListener(ChangCityDialog changCityDialog) {
        dialog = changCityDialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null)
            dialog.listener.onConfirm();
        dialog.dismiss();
    }
}
