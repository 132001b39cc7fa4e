package com.elreza.appfactory.gui.widget;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.elreza.appfactory.dto.SimpleBranchDto;

class SubbranchCallItemClickListener implements AdapterView.OnItemClickListener {

    final SubbranchCallDialog dialog;

    SubbranchCallItemClickListener(SubbranchCallDialog subbranchcalldialog) {
        dialog = subbranchcalldialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        SimpleBranchDto simplebranchdto = (SimpleBranchDto)dialog.branches.get(i);
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse((new StringBuilder("tel:")).append(simplebranchdto.getPhone()).toString()));
        dialog.activity.startActivity(intent);
        dialog.dismiss();
    }
}
