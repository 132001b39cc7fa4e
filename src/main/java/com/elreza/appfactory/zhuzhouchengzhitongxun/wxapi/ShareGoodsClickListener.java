package com.elreza.appfactory.zhuzhouchengzhitongxun.wxapi;

import android.view.View;

import com.elreza.appfactory.bean.ShareContentBean;
import com.elreza.appfactory.dto.ImageDto;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.gui.widget.ShareDialog;

    class ShareGoodsClickListener implements android.view.View.OnClickListener {

        final WXEntryActivity activity;

        @Override
        public void onClick(View view) {
            ShareContentBean sharecontentbean = new ShareContentBean();
            sharecontentbean.setGoodsOrActivity("\u5546\u54C1");
            sharecontentbean.setShopname(APPFactoryApplication.getInstance().getConfig().getBrandname());
            sharecontentbean.setTitle(activity.goodsDetails.getGoodsname());
            if (activity.goodsDetails.getImgs() != null && activity.goodsDetails.getImgs().size() > 0) {
                sharecontentbean.setPicPath(((ImageDto)activity.goodsDetails.getImgs().get(0)).getImg());
            }
            sharecontentbean.setCurrentprice(activity.goodsDetails.getShowprice());
            sharecontentbean.setUrl(activity.getDownloadUrl());
            activity.shareDialog = new ShareDialog(activity, sharecontentbean, activity.wxApi, activity.weiboSsoHandler);
            activity.shareDialog.setCanceledOnTouchOutside(true);
            activity.shareDialog.show();
        }

        ShareGoodsClickListener(WXEntryActivity activity) {
            this.activity = activity;
        }
    }
