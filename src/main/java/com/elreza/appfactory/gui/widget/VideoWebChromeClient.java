package com.elreza.appfactory.gui.widget;

import android.view.View;
import android.webkit.ConsoleMessage;

public class VideoWebChromeClient extends android.webkit.WebChromeClient {

    final VideoWebView webView;

    public VideoWebChromeClient(VideoWebView videowebview) {
        webView = videowebview;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consolemessage) {
        return super.onConsoleMessage(consolemessage);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback customviewcallback) {
    }
}
