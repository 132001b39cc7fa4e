/*
 * Click handler for the picture dialog's cancel control; it only dismisses the dialog and calls no
 * source listener.
 */
package com.elreza.appfactory.gui.widget;

import android.view.View;

class GetPictureDialogCancelListener implements View.OnClickListener {

    final GetPictureDialog dialog;

    GetPictureDialogCancelListener(GetPictureDialog getPictureDialog) {
        dialog = getPictureDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
