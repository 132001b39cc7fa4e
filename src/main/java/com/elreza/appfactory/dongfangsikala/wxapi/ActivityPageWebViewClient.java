/*
 * Once the activity's rich-text page finishes loading, shows the activity WebView and hides the
 * gap placeholder, so the content appears only after it has rendered.
 */
package com.elreza.appfactory.dongfangsikala.wxapi;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

	class ActivityPageWebViewClient extends WebViewClient{

		final WXEntryActivity activity;
		
		ActivityPageWebViewClient(WXEntryActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			 super.onPageFinished(view, url);    
			 activity.activityWebView.setVisibility(View.VISIBLE);
			 activity.activityGap.setVisibility(View.GONE);
		}
		
	}
