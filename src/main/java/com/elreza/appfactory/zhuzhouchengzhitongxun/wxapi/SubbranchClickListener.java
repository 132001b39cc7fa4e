/*
 * Opens a SubbranchCallDialog listing the branches of the goods currently shown by
 * WXEntryActivity.
 */
package com.elreza.appfactory.zhuzhouchengzhitongxun.wxapi;

import android.view.View;

import com.elreza.appfactory.gui.widget.SubbranchCallDialog;

    class SubbranchClickListener implements View.OnClickListener {

        final WXEntryActivity activity;

        @Override
        public void onClick(View view) {
            // A fresh dialog is built on every click from goodsDetails as it is at that moment, so
            // goodsDetails must already be loaded.
            SubbranchCallDialog subbranchCallDialog = new SubbranchCallDialog(activity, activity.goodsDetails.getBranchs());
            subbranchCallDialog.show();
        }

        SubbranchClickListener(WXEntryActivity activity) {
            this.activity = activity;
        }
    }
