/*
 * Shows one ad image in the slideshow and hands taps on it to AdItemClickListener. newInstance
 * stores the ad in the fragment arguments and onCreate reads it back, so the ad survives
 * recreation; onAttach keeps the activity. The lifecycle runs onAttach, onCreate, onCreateView,
 * then onActivityCreated, so the ad, the activity and the image view are all set before the image
 * load starts.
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
import com.elreza.appfactory.dto.AdItemDto;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.gui.widget.RecyclingImageView;

public class AdItemFragment extends Fragment {
	private ImageView imageView;
	private ImageLoader imageLoader;
	AdItemDto adItem;
	Activity activity;

	static AdItemFragment newInstance(AdItemDto ad) {
		AdItemFragment f = new AdItemFragment();	
		Bundle args = new Bundle();
		args.putSerializable("imageshow", ad);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.imageview, null);
		imageView = (RecyclingImageView) v.findViewById(R.id.imageView);

		// The listener is set on the whole inflated view, so a tap anywhere on the page counts.
		v.setOnClickListener(new AdItemClickListener(this));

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
		Bundle bundle = getArguments();
		adItem = (AdItemDto) bundle.getSerializable("imageshow");

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		imageLoader = ImageLoader.getInstance(this.getActivity()
				.getApplicationContext());
		imageView.setImageResource(R.drawable.loading);
		// The image is decoded at 320 by 206 dp, converted to pixels for this screen. The loading
		// image shows until it finishes, and the failure image shows on error.
		imageLoader.loadImage(adItem.getPic(), imageView, R.drawable.loading,
				R.drawable.loadfail, AppUtils2
						.dipToPx(activity, 320.0F), AppUtils2.dipToPx(activity,
						206.0F));
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();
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
