/*
 * WebView client for the goods rich-text area. When a page finishes loading, it makes
 * goodsRichWebView visible and hides goodsGap.
 */
package com.elreza.appfactory.zhuzhouchengzhitongxun.wxapi;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

    class DetailWebViewClient extends WebViewClient {

        final WXEntryActivity activity;
    
        DetailWebViewClient(WXEntryActivity activity) {
            this.activity = activity;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onPageFinished can fire more than once for one WebView; setting the same
            // visibilities again changes nothing, so repeats do no harm.
            activity.goodsRichWebView.setVisibility(View.VISIBLE);
            activity.goodsGap.setVisibility(View.GONE);
        }
    }
