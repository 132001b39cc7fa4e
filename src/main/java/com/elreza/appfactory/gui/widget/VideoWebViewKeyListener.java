package com.elreza.appfactory.gui.widget;

import android.view.KeyEvent;
import android.view.View;

class VideoWebViewKeyListener implements View.OnKeyListener {

    final VideoWebView webView;

    VideoWebViewKeyListener(VideoWebView videowebview) {
        webView = videowebview;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyevent) {
        boolean flag = false;
        if (keyevent.getAction() == 0 && i == 4) {
            if (webView.webView.canGoBack()) {
                webView.webView.goBack();
                flag = true;
            }
        }

        return flag;
    }
}
