/*
 * Shows one image from a list as a ViewPager page and opens the full-size viewer when it is
 * tapped. Each page receives the complete list plus its own index through the arguments, so
 * ImageClickListener can pass both on. onCreate restores them before onCreateView and
 * onActivityCreated run. Loading starts once the activity exists, and it is cancelled, with the
 * drawable cleared, when the fragment is destroyed.
 */
package com.elreza.appfactory.gui.slideshow;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.image.loader.ImageLoader;
import com.elreza.appfactory.dto.ImageDto;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils2;

import java.util.ArrayList;

public class ImageFragment extends Fragment {
	private ImageView imageView;
	private ImageLoader imageLoader;
	private Activity activity;
	ArrayList<ImageDto> images;
	int position;

	static ImageFragment newInstance(ArrayList<ImageDto> images,
			int position) {
		ImageFragment f = new ImageFragment();
		Bundle args = new Bundle();
		args.putParcelableArrayList("list", images);
		args.putInt("position", position);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.middleimageview, null);
		imageView = (ImageView) v.findViewById(R.id.middleimageView);

		// Only the image itself is clickable here, not the layout around it.
		imageView.setOnClickListener(new ImageClickListener(this));

		return v;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		images = getArguments()
				.getParcelableArrayList("list");
		position = getArguments().getInt("position");

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		imageLoader = ImageLoader.getInstance(this.getActivity()
				.getApplicationContext());
		imageView.setImageResource(R.drawable.loading);
		// The width is 320 dp converted to pixels, and the height comes from a dimension resource,
		// which getDimension already returns in pixels.
		imageLoader.loadImage(images.get(position).getImg(),
				imageView, R.drawable.loading,
				R.drawable.loadfail,
				AppUtils2.dipToPx(activity, 320.0F), (int) activity
								.getResources().getDimension(
										R.dimen.imagehight));
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onStop() {
		super.onStop();
		// This fragment flushes the cache on stop, where AdItemFragment does it on pause.
		imageLoader.flushCache();
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		if (imageView != null) {
			ImageLoader.cancelWork(imageView);
			imageView.setImageDrawable(null);
		}

	}

}
