package com.elreza.appfactory.zhuzhouchengzhitongxun.wxapi;

import android.view.View;

import com.elreza.appfactory.gui.widget.SubbranchCallDialog;

    class SubbranchClickListener implements android.view.View.OnClickListener {

        final WXEntryActivity activity;

        @Override
        public void onClick(View view) {
            SubbranchCallDialog subbranchcalldialog = new SubbranchCallDialog(activity, activity.goodsDetails.getBranchs());
            subbranchcalldialog.show();
        }

        SubbranchClickListener(WXEntryActivity activity) {
            this.activity = activity;
        }
    }
