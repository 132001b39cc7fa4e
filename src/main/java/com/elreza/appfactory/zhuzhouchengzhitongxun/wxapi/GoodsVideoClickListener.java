/*
 * Opens the full-screen video screen for the current goods, passing goodsDetails' media URL as the
 * "mediaurl" extra.
 */
package com.elreza.appfactory.zhuzhouchengzhitongxun.wxapi;

import android.content.Intent;
import android.view.View;

import com.elreza.appfactory.gui.activity.VideoFullActivity;

    class GoodsVideoClickListener implements View.OnClickListener {

        final WXEntryActivity activity;

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, VideoFullActivity.class);
            // goodsDetails is read at click time, so PtGoodsDetailsTask must have stored it before
            // this button is clicked.
            intent.putExtra("mediaurl", activity.goodsDetails.getMediaUrl());
            activity.startActivity(intent);
        }

        GoodsVideoClickListener(WXEntryActivity activity) {
            this.activity = activity;
        }
    }
