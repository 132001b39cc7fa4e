/*
 * WebView client for the activity rich-text area. When a page finishes loading, it makes
 * activityRichWebView visible and hides activityGap.
 */
package com.elreza.appfactory.zhuzhouchengzhitongxun.wxapi;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

    class LoadingWebViewClient extends WebViewClient {

        final WXEntryActivity activity;
    
        LoadingWebViewClient(WXEntryActivity activity) {
            this.activity = activity;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The visibility calls are idempotent, so repeated onPageFinished callbacks leave the
            // same state.
            activity.activityRichWebView.setVisibility(View.VISIBLE);
            activity.activityGap.setVisibility(View.GONE);
        }
    }
