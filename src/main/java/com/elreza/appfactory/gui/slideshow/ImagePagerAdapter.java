package com.elreza.appfactory.gui.slideshow;

import android.support.v4.app.Fragment;
import android.support.v4.app.m;
import android.support.v4.app.s;

import com.elreza.appfactory.dto.ImageDto;

import java.util.ArrayList;

public class ImagePagerAdapter extends s {

	private ArrayList<ImageDto> images;

	public ImagePagerAdapter(m fm,
			ArrayList<ImageDto> images) {
		super(fm);

		this.images = images;
	}

	@Override
	public Fragment a(int position) {
		return ImageFragment.newInstance(images, position);
	}

	@Override
	public int b() {
		return images == null || images.size() == 0 ? 0 : images.size();

	}

}
