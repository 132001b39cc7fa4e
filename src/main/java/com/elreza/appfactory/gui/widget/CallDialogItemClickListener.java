package com.elreza.appfactory.gui.widget;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.elreza.appfactory.dto.PhoneDto;

class CallDialogItemClickListener implements AdapterView.OnItemClickListener {

    final CallDialog dialog;

    CallDialogItemClickListener(CallDialog calldialog) {
        dialog = calldialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        PhoneDto phone = (PhoneDto)dialog.phones.get(i);
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse((new StringBuilder("tel:")).append(phone.getPhone()).toString()));
        dialog.activity.startActivity(intent);
        dialog.dismiss();
    }
}
