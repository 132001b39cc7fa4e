/*
 * Key handler for VideoWebView. On Back key down, if the inner WebView has history, it goes back
 * one page and consumes the event. In every other case it returns false, so normal Back handling
 * proceeds.
 */
package com.elreza.appfactory.gui.widget;

import android.view.KeyEvent;
import android.view.View;

class VideoWebViewKeyListener implements View.OnKeyListener {

    final VideoWebView webView;

    VideoWebViewKeyListener(VideoWebView view) {
        webView = view;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;
        // Only the key-down is consumed; the matching key-up is still returned as unhandled.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.webView.canGoBack()) {
                webView.webView.goBack();
                handled = true;
            }
        }

        return handled;
    }
}
