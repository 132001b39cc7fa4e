/*
 * Plays the media URL from the intent in a full-screen VideoWebView, always in landscape
 * orientation. onCreate rewrites the URL to switch autoplay on and checks that it contains width
 * and height. If it does not, paramsValid is set to false and onResume shows a toast and closes
 * the screen. onPause, onResume and onDestroy pass the activity lifecycle on to the web view, and
 * its state is saved and restored through the instance bundle.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elreza.appfactory.gui.widget.VideoWebView;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class VideoFullActivity extends Activity {

	private Context context;

	private LinearLayout container;

	private VideoWebView webView;

	/**
	 * Set in onCreate and read in onResume to decide whether to close the screen.
	 */
	private boolean paramsValid = true;

	@Override
	public void onBackPressed() {
		finish();
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or the call fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.vediofull);
		context = this;
		container = (LinearLayout) findViewById(R.id.vediofull);
		String url = getIntent().getStringExtra("mediaurl");
		// Spaces are removed and the single character after "auto_play=" is replaced with 1. For
		// example, "v?auto_play=0&width=9" splits into "v?" and "0&width=9", and becomes
		// "v?auto_play=1&width=9".
		if (url.contains("auto_play")) {
			String[] str = url.replace(" ", "").split("auto_play=");
			url = str[0] + "auto_play=1" + str[1].substring(1);
		}
		webView = new VideoWebView(this, url);
		if (url.contains("width") && url.contains("height")) {
			paramsValid = true;
			// The page is loaded and attached only when the activity is already in landscape;
			// otherwise landscape is requested and nothing is loaded on this pass.
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				// 横屏
				webView.loadUrl(webView.getmUrl());
				AppUtils.setKeepScreenOn(this, true);
				container.addView(webView);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		} else {
			paramsValid = false;
		}
		// Restores the web view's saved state after the activity is recreated, for example after
		// the orientation change.
		if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			webView.destroy();
		}
		// Turns off the keep-screen-on flag that was set when playback started in landscape.
		AppUtils.setKeepScreenOn(this, false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			if (webView != null) {
				// The web view's onPause is looked up by name and called through reflection, so if
				// the lookup or the call fails, only a stack trace is printed.
				Method onPause = webView.getClass().getMethod("onPause");
				onPause.invoke(webView, (Object[]) null);
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			if(!paramsValid){
				AppUtils.showCenterToast(context, "视频请求参数错误！", Toast.LENGTH_SHORT);
				finish();
			}
			if (webView != null) {
				Method onResume = webView.getClass().getMethod("onResume");
				onResume.invoke(webView, (Object[]) null);
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (webView != null) {
			webView.saveState(outState);
		}
	}

}
