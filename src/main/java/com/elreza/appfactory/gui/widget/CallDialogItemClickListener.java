/*
 * Handles a tap on a phone entry. It builds a tel: URI from that entry's number, starts a call
 * intent from the dialog's activity and then dismisses the dialog.
 */
package com.elreza.appfactory.gui.widget;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.elreza.appfactory.dto.PhoneDto;

class CallDialogItemClickListener implements AdapterView.OnItemClickListener {

    final CallDialog dialog;

    CallDialogItemClickListener(CallDialog callDialog) {
        dialog = callDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PhoneDto phone = dialog.phones.get(position);
        // ACTION_CALL dials at once without showing the dialer first, so the app needs the
        // call-phone permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone.getPhone()));
        dialog.activity.startActivity(intent);
        dialog.dismiss();
    }
}
