/*
 * Handles a tap on a branch entry by taking the branch at that position and starting a call to its
 * phone number from the dialog's activity. It then dismisses the dialog. The position must index
 * dialog.branches in the same order that the list shows them.
 */
package com.elreza.appfactory.gui.widget;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.elreza.appfactory.dto.SimpleBranchDto;

class SubbranchCallItemClickListener implements AdapterView.OnItemClickListener {

    final SubbranchCallDialog dialog;

    SubbranchCallItemClickListener(SubbranchCallDialog subbranchCallDialog) {
        dialog = subbranchCallDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SimpleBranchDto branch = dialog.branches.get(position);
        // The phone string is added to the tel: scheme as it is, with no encoding.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + branch.getPhone()));
        dialog.activity.startActivity(intent);
        dialog.dismiss();
    }
}
