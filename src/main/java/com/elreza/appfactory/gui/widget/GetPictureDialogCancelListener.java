package com.elreza.appfactory.gui.widget;

import android.view.View;

class GetPictureDialogCancelListener implements View.OnClickListener {

    final GetPictureDialog dialog;

    GetPictureDialogCancelListener(GetPictureDialog getpicturedialog) {
        dialog = getpicturedialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
