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
import com.elreza.appfactory.dto.AdItemDto;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.gui.widget.RecyclingImageView;

public class AdItemFragment extends Fragment {
	private ImageView imageView;
	private u imageLoader;
	AdItemDto adItem;
	Activity activity;

	static AdItemFragment newInstance(AdItemDto ad) {
		AdItemFragment f = new AdItemFragment();	
		Bundle args = new Bundle();
		args.putSerializable("imageshow", ad);
		f.b(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.imageview, null);
		imageView = (RecyclingImageView) v.findViewById(R.id.imageView);

		v.setOnClickListener(new AdItemClickListener(this));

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
		Bundle bundle = b();
		adItem = (AdItemDto) bundle.getSerializable("imageshow");

	}

	@Override
	public void e(Bundle savedInstanceState) {
		super.e(savedInstanceState);
		imageLoader = u.a(this.c()
				.getApplicationContext());
		imageView.setImageResource(R.drawable.loading);
		imageLoader.a(adItem.getPic(), imageView, R.drawable.loading,
				R.drawable.loadfail, AppUtils2
						.dpToPx(activity, 320.0F), AppUtils2.dpToPx(activity,
						206.0F));
	}

	@Override
	public void j() {
		super.j();

	}

	@Override
	public void k() {
		super.k();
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
