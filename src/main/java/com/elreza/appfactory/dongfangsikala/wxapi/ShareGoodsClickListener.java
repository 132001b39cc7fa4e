/*
 * Builds share content from the loaded goods and opens a ShareDialog with the activity's WeChat
 * API and ssoHandler. The content is the brand name, goods name, first image, shown price and
 * saved download URL.
 */
package com.elreza.appfactory.dongfangsikala.wxapi;

import android.view.View;

import com.elreza.appfactory.bean.ShareContentBean;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.gui.widget.ShareDialog;

	 class ShareGoodsClickListener implements View.OnClickListener {

		final WXEntryActivity activity;

		ShareGoodsClickListener(WXEntryActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			
			ShareContentBean bean = new ShareContentBean();
			bean.setGoodsOrActivity("商品");
			bean.setShopname(APPFactoryApplication.getInstance().getConfig().getBrandname());//品牌名称
			bean.setTitle(activity.goodsDetails.getGoodsname());//商品名称
			// Without any image the picture path is left unset.
			if(activity.goodsDetails.getImgs() != null && activity.goodsDetails.getImgs().size() > 0){
				bean.setPicPath(activity.goodsDetails.getImgs().get(0).getImg());//图片地址
			}
			
			bean.setCurrentprice(activity.goodsDetails.getShowprice());//现价
			bean.setUrl(activity.getDownloadUrl());
			
			//分享dialog
			activity.shareDialog = new ShareDialog(activity,bean, activity.wxApi, activity.ssoHandler);
			// The dialog is kept on the activity so that onActivityResult can pass results to its
			// auth handler.
			activity.shareDialog.setCanceledOnTouchOutside(true);
			activity.shareDialog.show();
		}
		
	}
