/*
 * Click handler for the branch call dialog's cancel control; it dismisses the dialog without
 * starting a call.
 */
package com.elreza.appfactory.gui.widget;

import android.view.View;

class SubbranchCallCancelListener implements View.OnClickListener {

    final SubbranchCallDialog dialog;

    SubbranchCallCancelListener(SubbranchCallDialog subbranchCallDialog) {
        dialog = subbranchCallDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
