/*
 * Chrome client that VideoWebView installs on itself. Console messages get the default handling,
 * and requests to show a custom view, such as full-screen video, are received with an empty body.
 * The owning view is stored but not read here.
 */
package com.elreza.appfactory.gui.widget;

import android.view.View;
import android.webkit.ConsoleMessage;

public class VideoWebChromeClient extends android.webkit.WebChromeClient {

    final VideoWebView webView;

    public VideoWebChromeClient(VideoWebView videoWebView) {
        webView = videoWebView;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
    }
}
