/*
 * Builds one AdvertisementFragment for each drawable resource id, in array order, as ViewPager
 * pages.
 */
package com.elreza.appfactory.gui.slideshow;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * 广告图片滑动适配器
 */
public class AdvertisementPagerAdapter extends FragmentStatePagerAdapter {
	private int[] imageResIds;

	public AdvertisementPagerAdapter(FragmentManager fm, int[] imageResIds) {
		super(fm);
		this.imageResIds = imageResIds;
	}

	@Override
	public Fragment getItem(int position) {
		return AdvertisementFragment.newInstance(imageResIds[position]);
	}

	@Override
	public int getCount() {			
				// A null array gives zero pages rather than failing.
				return imageResIds == null ? 0 : imageResIds.length;		
			
	}
}
