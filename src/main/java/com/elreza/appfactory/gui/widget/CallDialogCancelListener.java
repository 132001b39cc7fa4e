package com.elreza.appfactory.gui.widget;

import android.view.View;

class CallDialogCancelListener implements View.OnClickListener {

    final CallDialog dialog;

    CallDialogCancelListener(CallDialog calldialog) {
        dialog = calldialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
