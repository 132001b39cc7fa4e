/*
 * Home page with an ad carousel and a combined list of promoted goods. onCreate themes the top bar
 * and sets the title. It then starts AdListTask for the ad pager and MainFormTask for the list as
 * two separate requests, neither waiting on the other. showMainForm fills the list from the loaded
 * form. Clicking the reload layout starts both requests again.
 */
package com.elreza.appfactory.gui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.MainFormDto;
import com.elreza.appfactory.dto.RequestGetAdListDto;
import com.elreza.appfactory.dto.RequestMainFormDto;
import com.elreza.appfactory.dto.SpecialGoodsDto;
import com.elreza.appfactory.gui.adapter.MarketingAdapter;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils2;
import com.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：广告轮播和团购、精选、促销、活动列表
 */
public class HomePageActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Loading and reload views are package-visible so the load tasks can toggle them.
	 */
	View loadingView;

	LinearLayout reloadLayout;

	ListView listView;

	/**
	 * Rebuilt by showMainForm; list positions index into it.
	 */
	List<SpecialGoodsDto> goods;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homepage);
		((RelativeLayout) findViewById(R.id.homepage_top)).setBackgroundColor(APPFactoryApplication.getInstance()
				.getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.homepage_return);
		returnButton.setBackgroundDrawable(getResources().getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(new ReturnClickListener(this));
		String title = getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.homepage_title)).setText(title != null ? title : APPFactoryApplication
				.getInstance().getConfig().getBrandname());
		loadingView = findViewById(R.id.homepage_loading);
		reloadLayout = (LinearLayout) findViewById(R.id.homepage_reload);
		reloadLayout.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.homepage_list);
		listView.setOnItemClickListener(new HomePageItemClickListener(this));
		loadAds();
		loadMainForm();
	}

	private void loadAds() {
		RequestGetAdListDto ads = new RequestGetAdListDto();
		ads.setMerchantid(getString(R.string.merchantid));
		ads.setPid(getString(R.string.pid));
		ads.setSessionid(SessionStore.getCurrentValue());
		new AdListTask(this, (ViewPager) findViewById(R.id.homepage_ads)).execute(ads);
	}

	private void loadMainForm() {
		RequestMainFormDto request = new RequestMainFormDto();
		request.setMerchantid(getString(R.string.merchantid));
		request.setPid(getString(R.string.pid));
		request.setSessionid(SessionStore.getCurrentValue());
		// Requests carry the stored current city, so main-form content follows the city chosen
		// elsewhere.
		request.setCityid(AppUtils2.getCity(this).getId());
		new MainFormTask(this).execute(request);
	}

	/**
	 * Concatenates the four groups in the order tp, jx, cx, pt. For example, with 2 tp and 3 jx
	 * items, list position 2 is the first jx item.
	 */
	final void showMainForm(MainFormDto mainForm) {
		goods = new ArrayList<SpecialGoodsDto>();
		goods.addAll(mainForm.getTp());
		goods.addAll(mainForm.getJx());
		goods.addAll(mainForm.getCx());
		goods.addAll(mainForm.getPt());
		listView.setAdapter(new MarketingAdapter(this, goods, ImageLoader.getInstance(getApplicationContext())));
	}

	/**
	 * Only reloadLayout registers this listener, so any click here reloads ads and main form
	 * together.
	 */
	public void onClick(View v) {
		loadAds();
		loadMainForm();
	}
}
