/*
 * Click handler for the notice dialog's close control; its only action is to dismiss the dialog.
 */
package com.elreza.appfactory.gui.widget;

import android.view.View;

class NoticeDialogCloseListener implements View.OnClickListener {

    final NoticeDialog dialog;

    NoticeDialogCloseListener(NoticeDialog noticeDialog) {
        dialog = noticeDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
