/*
 * WebView that, when built, records the screen density once in LogUtil.density and inflates a
 * separate layout that holds a frame and an inner WebView. It rewrites the given URL so its width
 * and height parameters match the screen size in density-independent units, then sets up
 * JavaScript, plugins and zoom on itself. The rewritten URL is kept in mUrl for callers and is not
 * loaded here. The back-key listener moves through the inner WebView's history and not this view's
 * history.
 */
package com.elreza.appfactory.gui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.LogUtil;

public class VideoWebView extends WebView {

    private FrameLayout frameLayout = null;
    /**
     * Inner view taken from the inflated layout, separate from this WebView; the back-key listener
     * reads it through this field.
     */
    WebView webView = null;
    private WebChromeClient chromeClient = null;
    private View customView = null;
    private WebChromeClient.CustomViewCallback customViewCallback = null;
    DisplayMetrics displayMetrics = new DisplayMetrics();
    private String mUrl = "";
    private Activity activity;

    public VideoWebView(Context context, String url) {
        super(context);
        // The cast throws ClassCastException unless the context is an Activity, which init also
        // needs for its window manager and inflater.
        activity = (Activity)context;
        init(url);
    }

    private void init(String url) {
        // Width and height are read in pixels from the resource metrics before getMetrics below
        // can overwrite the same object.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // The density is static and shared, so only the first instance, while it is still 0 or
        // less, reads it from the default display.
        if (LogUtil.density <= 0F) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            LogUtil.density = metrics.density;
        }
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // The inflated layout is not attached to any parent; the frame and inner view are only
        // looked up inside it.
        View view = layoutInflater.inflate(R.layout.vedio_frame, null);
        frameLayout = (FrameLayout)view.findViewById(R.id.framelayout);
        webView = (WebView)view.findViewById(R.id.playarea);
        // Everything from the first "width" on is dropped and replaced. With
        // "a?id=7&width=300&height=200" on a 1080×1920 screen at density 3, the result is
        // "a?id=7&width=360.0&height=640.0". If the URL contains no "width", the parameters are
        // appended directly after it.
        String[] parts = url.split("width");
        String FULL_WIDTH_HEIGHT = "width=";
        String FULL_HEIGHT = "&height=";
        mUrl = parts[0] + FULL_WIDTH_HEIGHT + (float)width / LogUtil.density
                + FULL_HEIGHT + (float)height / LogUtil.density;
        // Logs the incoming URL, not the rewritten mUrl.
        Log.i("devtag", "url======>>>" + url);
        chromeClient = new VideoWebChromeClient(this);
        // The chrome client and all settings below apply to this outer view, while the scrollbar
        // calls apply to the inner view.
        setWebChromeClient(chromeClient);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setSupportZoom(false);
        getSettings().setPluginState(WebSettings.PluginState.ON);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setBuiltInZoomControls(false);
        // Back-key handling is attached to this outer view but acts on the inner view's history.
        setOnKeyListener(new VideoWebViewKeyListener(this));
    }

    /**
     * Returns the client that init creates.
     */
    public WebChromeClient getChromeClient() {
        if (chromeClient != null) {
            return chromeClient;
        } else {
            return null;
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public String getmUrl() {
        return mUrl;
    }

    /**
     * Replaces the inner view that the back-key listener navigates.
     */
    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setmUrl(String url) {
        mUrl = url;
    }
}
