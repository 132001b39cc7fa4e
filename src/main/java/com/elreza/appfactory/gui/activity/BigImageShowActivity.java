/*
 * Full-screen pager over the ImageDto list passed in the "list" extra, opened at the "position"
 * extra, which defaults to the first image.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.elreza.appfactory.dto.ImageDto;
import com.elreza.appfactory.gui.adapter.ImagePagerAdapter;
import com.elreza.appfactory.gui.widget.GalleryViewPager;
import com.elreza.appfactory.malayouhuo.R;
import com.image.loader.ImageLoader;

import java.util.ArrayList;

/**
 * 查看大图：可左右滑动、缩放
 */
public class BigImageShowActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the window throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bigimageshow);
		ArrayList<ImageDto> images = getIntent().getParcelableArrayListExtra("list");
		GalleryViewPager pager = (GalleryViewPager) findViewById(R.id.bigimage_pager);
		pager.setAdapter(new ImagePagerAdapter(ImageLoader.getInstance(getApplicationContext()), images,
				getLayoutInflater()));
		// Set after the adapter is attached so the position can be resolved against its pages.
		pager.setCurrentItem(getIntent().getIntExtra("position", 0));
	}
}
