/*
 * Opens the full-size image viewer when a page image is tapped. It passes the whole image list and
 * the tapped index, so the viewer can start at that image and swipe to the others.
 */
package com.elreza.appfactory.gui.slideshow;

import android.content.Intent;
import android.view.View;

import com.elreza.appfactory.gui.activity.BigImageShowActivity;

class ImageClickListener implements View.OnClickListener {
	final ImageFragment fragment;

	ImageClickListener(ImageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),
				BigImageShowActivity.class);
		intent.putParcelableArrayListExtra("list", fragment.images);
		intent.putExtra("position", fragment.position);
		fragment.getActivity().startActivity(intent);

	}

}
