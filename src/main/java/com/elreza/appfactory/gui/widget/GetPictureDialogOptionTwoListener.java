/*
 * Click handler that passes the second picture-source choice to the dialog's listener when one is
 * set; it leaves the dialog open.
 */
package com.elreza.appfactory.gui.widget;

import android.view.View;

class GetPictureDialogOptionTwoListener implements View.OnClickListener {

    final GetPictureDialog dialog;

    GetPictureDialogOptionTwoListener(GetPictureDialog getPictureDialog) {
        dialog = getPictureDialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.pictureSourceListener != null) {
            dialog.pictureSourceListener.onOptionTwo();
        }
    }
}
