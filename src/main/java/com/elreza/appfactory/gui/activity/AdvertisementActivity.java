/*
 * Shows three guide images in a ViewPager, with gesture, page-change and touch listeners that are
 * each constructed with this activity. finishAdvertisement ends the guide. If no city is stored
 * yet, it opens CityChoiceActivity for a result and goes home only once that result brings back
 * data; otherwise it goes home at once. The home screen is the activity class named in the app
 * config's style.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.widget.Toast;

import com.elreza.appfactory.gui.slideshow.AdvertisementPagerAdapter;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;

/**
 * 引导页：在最后一页点击或左滑后，未选择城市时先选择城市，再进入首页
 */
public class AdvertisementActivity extends FragmentActivity {

	int currentPage = 0;

	/**
	 * The order of this array is the order in which the guide pages appear.
	 */
	int[] pages = { R.drawable.guide1, R.drawable.guide2, R.drawable.guide3 };

	GestureDetector gestureDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advertisement);
		gestureDetector = new GestureDetector(this, new AdvertisementGestureListener(this));
		ViewPager pager = (ViewPager) findViewById(R.id.advertisement_pager);
		pager.setAdapter(new AdvertisementPagerAdapter(getSupportFragmentManager(), pages));
		pager.setOnPageChangeListener(new AdvertisementPageListener(this));
		pager.setOnTouchListener(new AdvertisementTouchListener(this));
	}

	void finishAdvertisement() {
		if (AppUtils2.getCity(this) == null) {
			// Request code 1 is passed, but onActivityResult does not check it.
			startActivityForResult(new Intent(this, CityChoiceActivity.class), 1);
		} else {
			openHome();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only checks that data is non-null; the request and result codes are not examined.
		// Returning without setting a result, for example with Back, gives null data and leaves
		// the guide open.
		if (data != null) {
			openHome();
		}
	}

	private void openHome() {
		// Without a loaded config there is no target class, so a toast is shown instead. finish
		// runs in both branches, so the guide closes either way.
		if (APPFactoryApplication.getInstance().getConfig() != null) {
			startActivity(new Intent(this, APPFactoryApplication.getInstance().getConfig().getStyle().getTargetModel()));
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else {
			AppUtils.showCenterToast(this, "数据异常，请重新开启客户端！", Toast.LENGTH_SHORT);
		}
		finish();
	}
}
