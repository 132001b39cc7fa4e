/*
 * Feeds ad pages to a ViewPager and wraps around, so a set of more than one ad can be swiped
 * without end.
 */
package com.elreza.appfactory.gui.slideshow;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elreza.appfactory.dto.AdItemDto;

import java.util.ArrayList;

public class AdItemPagerAdapter extends FragmentStatePagerAdapter {
	private ArrayList<AdItemDto> ads;

	public AdItemPagerAdapter(FragmentManager fm, ArrayList<AdItemDto> ads) {
		super(fm);
		this.ads = ads;
	}

	@Override
	public Fragment getItem(int position) {
		// The modulo maps the very large position range back onto the list; with 3 ads, position 7
		// shows ads.get(1).
		return  AdItemFragment.newInstance(ads.get(position
				% ads.size()));
	}

	@Override
	public int getCount() {
		int count;
		if (ads == null || ads.size() == 0) {
			count = 0;
		} else if (ads.size() == 1) {
			count = 1;
		} else {
			// 多张广告时返回极大值，实现循环滑动
			count = Integer.MAX_VALUE;
		}
		return count;

	}

}
