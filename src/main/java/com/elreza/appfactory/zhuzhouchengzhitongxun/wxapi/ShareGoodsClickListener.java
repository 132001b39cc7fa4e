/*
 * Handles the share button for goods. It fills a ShareContentBean from goodsDetails, adding the
 * shown price, then shows a ShareDialog built with the activity's wxApi and weiboSsoHandler,
 * stored in activity.shareDialog.
 */
package com.elreza.appfactory.zhuzhouchengzhitongxun.wxapi;

import android.view.View;

import com.elreza.appfactory.bean.ShareContentBean;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.gui.widget.ShareDialog;

    class ShareGoodsClickListener implements View.OnClickListener {

        final WXEntryActivity activity;

        @Override
        public void onClick(View view) {
            ShareContentBean shareContentBean = new ShareContentBean();
            // Marks the shared content as goods (商品), not an activity.
            shareContentBean.setGoodsOrActivity("商品");
            shareContentBean.setShopname(APPFactoryApplication.getInstance().getConfig().getBrandname());
            shareContentBean.setTitle(activity.goodsDetails.getGoodsname());
            // Uses only the first image; with a null or empty list, no picture path is set.
            if (activity.goodsDetails.getImgs() != null && activity.goodsDetails.getImgs().size() > 0) {
                shareContentBean.setPicPath(activity.goodsDetails.getImgs().get(0).getImg());
            }
            shareContentBean.setCurrentprice(activity.goodsDetails.getShowprice());
            shareContentBean.setUrl(activity.getDownloadUrl());
            // The new dialog overwrites whatever dialog activity.shareDialog held before, and
            // tapping outside it cancels it.
            activity.shareDialog = new ShareDialog(activity, shareContentBean, activity.wxApi, activity.weiboSsoHandler);
            activity.shareDialog.setCanceledOnTouchOutside(true);
            activity.shareDialog.show();
        }

        ShareGoodsClickListener(WXEntryActivity activity) {
            this.activity = activity;
        }
    }
