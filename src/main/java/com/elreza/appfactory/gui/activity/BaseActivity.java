/*
 * Base for the home-style activities. onCreate records the screen size in pixels and copies the
 * display density into LogUtil's static field, shared by all later code.
 */
package com.elreza.appfactory.gui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;

import com.elreza.appfactory.util.LogUtil;

/**
 * 首页的基类：屏幕尺寸和宫格大小
 */
public class BaseActivity extends FragmentActivity {

	/** 宫格的宽高 */
	public static int gridItemWidth, gridItemHeight;

	/**
	 * Pixel sizes of the full display, taken once in onCreate; not updated here on rotation.
	 */
	protected int screenWidth, screenHeight;

	protected int itemWidth, columnWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// Static, so the most recently created activity's density wins.
		LogUtil.density = metrics.density;
	}
}
