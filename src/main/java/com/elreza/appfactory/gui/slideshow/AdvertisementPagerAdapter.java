package com.elreza.appfactory.gui.slideshow;

import android.support.v4.app.Fragment;
import android.support.v4.app.m;
import android.support.v4.app.s;

/**
 * 广告图片滑动适配器
 */
public class AdvertisementPagerAdapter extends s {
	private int[] imageResIds;

	public AdvertisementPagerAdapter(m fm, int[] imageResIds) {
		super(fm);
		this.imageResIds = imageResIds;
	}

	@Override
	public Fragment a(int position) {
		return AdvertisementFragment.newInstance(imageResIds[position]);
	}

	@Override
	public int b() {			
				return imageResIds == null ? 0 : imageResIds.length;		
			
	}
}
