package com.elreza.appfactory.gui.slideshow;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.c.a.u;
import com.c.a.w;
import com.elreza.appfactory.dto.ImageDto;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils2;

import java.util.ArrayList;

public class ImageFragment extends Fragment {
	private ImageView imageView;
	private u imageLoader;
	private Activity activity;
	ArrayList<ImageDto> images;
	int position;

	static ImageFragment newInstance(ArrayList<ImageDto> images,
			int position) {
		ImageFragment f = new ImageFragment();
		Bundle args = new Bundle();
		args.putParcelableArrayList("list", images);
		args.putInt("position", position);
		f.b(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.middleimageview, null);
		imageView = (ImageView) v.findViewById(R.id.middleimageView);

		imageView.setOnClickListener(new ImageClickListener(this));

		return v;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;

	}

	@Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);
		images = b()
				.getParcelableArrayList("list");
		position = b().getInt("position");

	}

	@Override
	public void e(Bundle savedInstanceState) {
		super.e(savedInstanceState);
		imageLoader = u.a(this.c()
				.getApplicationContext());
		imageView.setImageResource(R.drawable.loading);
		imageLoader.a(images.get(position).getImg(),
				imageView, R.drawable.loading,
				R.drawable.loadfail,
				AppUtils2.dpToPx(activity, 320.0F), AppUtils2
						.dpToPx(activity, activity
								.getResources().getDimension(
										R.dimen.imagehight)));
	}

	@Override
	public void j() {
		super.j();

	}

	@Override
	public void l() {
		super.l();
		imageLoader.i();
	}

	@Override
	public void n() {

		super.n();
		if (imageView != null) {
			w.a(imageView);
			imageView.setImageDrawable(null);
		}

	}

}
