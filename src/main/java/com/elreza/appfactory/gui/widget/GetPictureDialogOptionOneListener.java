/*
 * Click handler that passes the first picture-source choice to the dialog's listener when one is
 * set; unlike cancel, it leaves the dialog open.
 */
package com.elreza.appfactory.gui.widget;

import android.view.View;

class GetPictureDialogOptionOneListener implements View.OnClickListener {

    final GetPictureDialog dialog;

    GetPictureDialogOptionOneListener(GetPictureDialog getPictureDialog) {
        dialog = getPictureDialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.pictureSourceListener != null) {
            dialog.pictureSourceListener.onOptionOne();
        }
    }
}
