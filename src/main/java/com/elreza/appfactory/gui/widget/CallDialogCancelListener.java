/*
 * Click handler for the call dialog's cancel control; it only dismisses the dialog.
 */
package com.elreza.appfactory.gui.widget;

import android.view.View;

class CallDialogCancelListener implements View.OnClickListener {

    final CallDialog dialog;

    CallDialogCancelListener(CallDialog callDialog) {
        dialog = callDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
