/*
 * Builds share content from the activity's loaded details and opens a share dialog when the bound
 * view is clicked. The brand name comes from the application config, the title and first image
 * from activityDetails, and the link from the activity. The dialog is handed the activity's wxApi
 * and ssoHandler.
 */
package com.elreza.appfactory.dongfangsikala.wxapi;

import android.view.View;

import com.elreza.appfactory.bean.ShareContentBean;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.gui.widget.ShareDialog;

class ShareActivityClickListener implements View.OnClickListener {

	final WXEntryActivity activity;

	ShareActivityClickListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShareContentBean shareContentBean = new ShareContentBean();
		shareContentBean
				.setGoodsOrActivity("活动");
		shareContentBean.setShopname(APPFactoryApplication
				.getInstance().getConfig().getBrandname());
		// activityDetails must already be loaded, because a click before it is set throws a
		// NullPointerException.
		shareContentBean.setTitle(activity.activityDetails.getName());
		// The picture path is only set when at least one image exists, so a null or empty image
		// list shares without a picture.
		if (activity.activityDetails.getImgs() != null
				&& activity.activityDetails.getImgs().size() > 0) {
			shareContentBean.setPicPath(activity.activityDetails.getImgs()
					.get(0).getImg());
		}
		shareContentBean.setUrl(activity.getDownloadUrl());

		// Each click creates a fresh dialog and overwrites the activity's shareDialog reference.
		activity.shareDialog = new ShareDialog(activity, shareContentBean,
				activity.wxApi, activity.ssoHandler);

		activity.shareDialog.setCanceledOnTouchOutside(true);
		activity.shareDialog.show();

	}
}
