/*
 * Keeps AdvertisementActivity.currentPage in step with the ViewPager's selected page; the gesture
 * listener compares it with the last page index. Scroll callbacks do nothing.
 */
package com.elreza.appfactory.gui.activity;

import android.support.v4.view.ViewPager;

class AdvertisementPageListener implements ViewPager.OnPageChangeListener {

	final AdvertisementActivity activity;

	AdvertisementPageListener(AdvertisementActivity advertisementActivity) {
		activity = advertisementActivity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPage = position;
	}
}
