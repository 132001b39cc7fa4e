package com.elreza.appfactory.zhuzhouchengzhitongxun.wxapi;

import android.view.View;

import com.elreza.appfactory.bean.ShareContentBean;
import com.elreza.appfactory.dto.ImageDto;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.gui.widget.ShareDialog;

    class ShareActivityClickListener implements android.view.View.OnClickListener {

        final WXEntryActivity activity;

        @Override
        public void onClick(View view) {
            ShareContentBean sharecontentbean = new ShareContentBean();
            sharecontentbean.setGoodsOrActivity("\u6D3B\u52A8");
            sharecontentbean.setShopname(APPFactoryApplication.getInstance().getConfig().getBrandname());
            sharecontentbean.setTitle(activity.activityDetails.getName());
            if (activity.activityDetails.getImgs() != null && activity.activityDetails.getImgs().size() > 0) {
                sharecontentbean.setPicPath(((ImageDto)activity.activityDetails.getImgs().get(0)).getImg());
            }
            sharecontentbean.setUrl(activity.getDownloadUrl());
            activity.shareDialog = new ShareDialog(activity, sharecontentbean, activity.wxApi, activity.weiboSsoHandler);
            activity.shareDialog.setCanceledOnTouchOutside(true);
            activity.shareDialog.show();
        }

        ShareActivityClickListener(WXEntryActivity activity) {
            this.activity = activity;
        }
    }
