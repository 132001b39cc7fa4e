/*
 * Opens the full-screen video screen for the activity shown by WXEntryActivity, passing that
 * activity's media URL as the "mediaurl" extra.
 */
package com.elreza.appfactory.zhuzhouchengzhitongxun.wxapi;

import android.content.Intent;
import android.view.View;

import com.elreza.appfactory.gui.activity.VideoFullActivity;

    class ActivityVideoClickListener implements View.OnClickListener {

        final WXEntryActivity activity;

        @Override
        public void onClick(View view) {
            // activityDetails is read at click time, so PtDetailsTask must have stored it before
            // this button is clicked.
            Intent intent = new Intent(activity, VideoFullActivity.class);
            intent.putExtra("mediaurl", activity.activityDetails.getMediaUrl());
            activity.startActivity(intent);
        }

        ActivityVideoClickListener(WXEntryActivity activity) {
            this.activity = activity;
        }
    }
