/*
 * Opens a SubbranchCallDialog for the goods' branch list when clicked, so goodsDetails must
 * already be loaded at that point.
 */
package com.elreza.appfactory.dongfangsikala.wxapi;

import android.view.View;

import com.elreza.appfactory.gui.widget.SubbranchCallDialog;

	class SubbranchCallClickListener implements View.OnClickListener{

		final WXEntryActivity activity;

		SubbranchCallClickListener(WXEntryActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			new SubbranchCallDialog(activity, activity.goodsDetails.getBranchs()).show();
		}

	}
