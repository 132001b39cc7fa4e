/*
 * Closes the hosting WXEntryActivity by calling finish on it when the view is clicked.
 */
package com.elreza.appfactory.zhuzhouchengzhitongxun.wxapi;

import android.view.View;

    class CloseClickListener implements View.OnClickListener {

        final WXEntryActivity activity;

        @Override
        public void onClick(View view) {
            activity.finish();
        }

        CloseClickListener(WXEntryActivity activity) {
            this.activity = activity;
        }
    }
