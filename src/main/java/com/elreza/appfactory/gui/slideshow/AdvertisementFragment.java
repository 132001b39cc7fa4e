/*
 * Shows a single image from a drawable resource id and keeps that id across recreation through the
 * saved state bundle.
 */
package com.elreza.appfactory.gui.slideshow;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elreza.appfactory.malayouhuo.R;

//显示广告图片
public final class AdvertisementFragment extends Fragment {
	private int imageResource = 0;
	
	public static AdvertisementFragment newInstance(int imageResource) {
		final AdvertisementFragment f = new AdvertisementFragment();
		// The id is set on the instance, not in the arguments. A fragment rebuilt by the system
		// therefore depends on onSaveInstanceState and onCreate to get it back; otherwise it stays
		// 0.
		f.imageResource = imageResource;
		return f;
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
			ImageView image= (ImageView)inflater.inflate(R.layout.advertisement_item, null);		
			image.setImageResource(imageResource);	
		return image;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if ((savedInstanceState != null) && savedInstanceState.containsKey("AdvertisementFragment:Content")) {
			imageResource = savedInstanceState.getInt("AdvertisementFragment:Content");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// This key must match the one onCreate reads.
		outState.putInt("AdvertisementFragment:Content", imageResource);
	}
}
