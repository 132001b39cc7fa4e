package com.elreza.appfactory.gui.widget;

import android.view.View;

class SubbranchCallCancelListener implements View.OnClickListener {

    final SubbranchCallDialog dialog;

    SubbranchCallCancelListener(SubbranchCallDialog subbranchcalldialog) {
        dialog = subbranchcalldialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
