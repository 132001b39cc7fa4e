/*
 * When the goods rich-text page finishes loading, shows the goods WebView and hides the goods gap
 * placeholder that stood in its place.
 */
package com.elreza.appfactory.dongfangsikala.wxapi;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

	 class GoodsPageWebViewClient extends WebViewClient{

		final WXEntryActivity activity;
		
		GoodsPageWebViewClient(WXEntryActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			 super.onPageFinished(view, url);    
			activity.goodWebView.setVisibility(View.VISIBLE);
			activity.goodsGap.setVisibility(View.GONE);
		}
		
	}
