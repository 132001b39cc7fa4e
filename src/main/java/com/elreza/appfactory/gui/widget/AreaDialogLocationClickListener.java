/*
 * Closes the given AreaDialog when clicked and does nothing else.
 */
package com.elreza.appfactory.gui.widget;

import android.view.View;

class AreaDialogLocationClickListener implements View.OnClickListener {

    final AreaDialog dialog;

    AreaDialogLocationClickListener(AreaDialog areaDialog) {
        dialog = areaDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
