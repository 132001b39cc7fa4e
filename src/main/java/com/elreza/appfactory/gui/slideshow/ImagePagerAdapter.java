/*
 * Turns an image list into ViewPager pages, one page per image.
 */
package com.elreza.appfactory.gui.slideshow;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elreza.appfactory.dto.ImageDto;

import java.util.ArrayList;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {

	private ArrayList<ImageDto> images;

	public ImagePagerAdapter(FragmentManager fm,
			ArrayList<ImageDto> images) {
		super(fm);

		this.images = images;
	}

	@Override
	public Fragment getItem(int position) {
		// Each page gets the whole list and its own index rather than a single item, because the
		// tap handler needs both for the full-size viewer.
		return ImageFragment.newInstance(images, position);
	}

	@Override
	public int getCount() {
		return images == null || images.size() == 0 ? 0 : images.size();

	}

}
