/*
 * Shows the brand introduction screen. It requests merchant data through MerchantLoadTask, and
 * showMerchant fills the text, two image galleries, the video entry and the call button from the
 * merchant field. Call and video taps read the same field, so their listeners are attached only
 * inside showMerchant. The static showGallery is also used by MerchantJoinActivity, so changing it
 * affects both screens.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.ImageDto;
import com.elreza.appfactory.dto.MerchantDto;
import com.elreza.appfactory.dto.RequestMerchantDto;
import com.elreza.appfactory.gui.slideshow.ImagePagerAdapter;
import com.elreza.appfactory.gui.widget.CallDialog;
import com.elreza.appfactory.gui.widget.CirclePageIndicator;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;

import java.util.ArrayList;

/**
 * 品牌介绍
 */
public class MerchantIntroduceActivity extends FragmentActivity implements OnClickListener {

	View loadingView;

	LinearLayout reloadLayout;

	/**
	 * Read by showMerchant and onClick without a null check, so it must be assigned before
	 * showMerchant runs.
	 */
	MerchantDto merchant;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.merchantintroduce);
		((RelativeLayout) findViewById(R.id.merchant_top)).setBackgroundColor(APPFactoryApplication.getInstance()
				.getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.merchant_return);
		returnButton.setBackgroundDrawable(getResources().getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(this);
		String title = getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.merchant_title)).setText(title != null ? title : "品牌介绍");
		loadingView = findViewById(R.id.merchant_loading);
		reloadLayout = (LinearLayout) findViewById(R.id.merchant_reload);
		reloadLayout.setOnClickListener(this);
		// Loading starts immediately; the reload layout re-runs the same request when tapped.
		loadMerchant();
	}

	private void loadMerchant() {
		RequestMerchantDto param = new RequestMerchantDto();
		param.setMerchantid(getString(R.string.merchantid));
		param.setPid(getString(R.string.pid));
		// Session id is read at each request, so a retry sends whatever session is current at that
		// moment.
		param.setSessionid(SessionStore.getCurrentValue());
		new MerchantLoadTask(this).execute(param);
	}

	/**
	 * 显示品牌介绍
	 */
	final void showMerchant() {
		((TextView) findViewById(R.id.merchant_brandtitle)).setText(merchant.getBrandtitle());
		((TextView) findViewById(R.id.merchant_desc)).setText(merchant.getDesc());
		((TextView) findViewById(R.id.merchant_originatortitle)).setText(merchant.getOriginatortitle());
		((TextView) findViewById(R.id.merchant_originatordes)).setText(merchant.getOriginatordes());
		showGallery(this, R.id.merchant_image, R.id.merchant_pager, R.id.merchant_indicator, merchant.getImgs());
		showGallery(this, R.id.merchant_image2, R.id.merchant_pager2, R.id.merchant_indicator2,
				merchant.getOriginatorimgs());
		// A null or empty media URL hides both the video image and its title; otherwise only the
		// title text is set.
		if (merchant.getMediaUrl() == null || merchant.getMediaUrl().equals("")) {
			findViewById(R.id.vedio_img).setVisibility(View.GONE);
			findViewById(R.id.vedio_title).setVisibility(View.GONE);
		} else {
			((TextView) findViewById(R.id.vedio_title)).setText(merchant.getMediaTitle());
		}
		// With no phones the call view is hidden, though its click listener is still attached
		// below.
		if (merchant.getPhones() == null || merchant.getPhones().size() == 0) {
			findViewById(R.id.merchant_call).setVisibility(View.GONE);
		}
		// 品牌介绍加载后才响应拨打电话和视频
		findViewById(R.id.merchant_call).setOnClickListener(this);
		findViewById(R.id.vedio_img).setOnClickListener(this);
	}

	/**
	 * 图片轮播，只有一张时不显示指示点，没有图片时隐藏
	 */
	static void showGallery(FragmentActivity activity, int layoutId, int pagerId, int indicatorId,
			ArrayList<ImageDto> imgs) {
		// layoutId names the wrapper that is hidden; the pager and indicator ids are looked up
		// only when there is at least one image.
		if (imgs == null || imgs.size() == 0) {
			activity.findViewById(layoutId).setVisibility(View.GONE);
			return;
		}
		ViewPager pager = (ViewPager) activity.findViewById(pagerId);
		// The adapter is built on the support fragment manager, which is why the method takes a
		// FragmentActivity.
		pager.setAdapter(new ImagePagerAdapter(activity.getSupportFragmentManager(), imgs));
		CirclePageIndicator indicator = (CirclePageIndicator) activity.findViewById(indicatorId);
		indicator.setViewPager(pager);
		if (imgs.size() == 1) {
			indicator.setVisibility(View.GONE);
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.merchant_return:
			finish();
			break;
		case R.id.merchant_reload:
			// Reload builds a fresh request rather than reusing the earlier one.
			loadMerchant();
			break;
		case R.id.merchant_call:
			new CallDialog(this, merchant.getPhones()).show();
			break;
		case R.id.vedio_img:
			Intent intent = new Intent(this, VideoFullActivity.class);
			intent.putExtra("mediaurl", merchant.getMediaUrl());
			startActivity(intent);
			break;
		}
	}
}
