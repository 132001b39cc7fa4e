/*
 * Shows the merchant's about page: a logo, the shop name, a slogan, a contact email and a
 * support-unit line, under a top bar coloured from the app configuration. onCreate builds the top
 * bar and then calls loadAboutData, which starts LoadAboutTask with the merchant and pid ids.
 * showAboutInfo reads aboutInfo, so that field must be filled before it runs. A city chosen on
 * another screen comes back through onActivityResult and updates the city button.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.AboutDto;
import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.dto.RequestAboutDto;
import com.elreza.appfactory.dto.RequestCityListDto;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.util.CityLocator;
import com.image.loader.ImageLoader;

public class AboutActivity extends Activity implements View.OnClickListener {
	
	private ImageButton	returnButton;
	private Button		cityButton;
	private Resources	resources;
	private TextView	titleView ;
	private ImageView	aboutImage;
	
	// 当前城市
	private CityDto		currentCity;
	CityDto pendingCity;
	private ImageLoader imageLoader;
	
	Context				context;
	
	private Button		emailButton;
	private TextView	shopNameView;
	private TextView	sloganView;
	private TextView	promotionView;
	private RelativeLayout topBar;

	/**
	 * Places tabName within the configured tab bar. A match on the first entry shows the city
	 * selector, a match on any later entry shows neither the city selector nor the back button,
	 * and no match shows the back button. Example: with tab targets [home, about], "about" matches
	 * at index 1, so both flags end false and the buttons keep their onCreate state.
	 */
	private void setupTopBar() {
		currentCity = AppUtils2.getCity(this);
		boolean isBottom = false, isHide = true;
		if (tabName.equals(APPFactoryApplication.getInstance().getConfig().getTabBar().get(0).getTargetName())) {
			// 第一个,显示城市
			isBottom = true;
			isHide = false;
		} else {
			for (int i = 0; i < APPFactoryApplication.getInstance().getConfig().getTabBar().size(); i++) {
				if (APPFactoryApplication.getInstance().getConfig().getTabBar().get(i).getTargetName().equals(tabName)) {
					isBottom = false;
					isHide = false;
					break;
				}

			}
		}

		if (isBottom) {// 顶部栏显示城市
			returnButton.setVisibility(View.GONE);
			if (currentCity != null) {
				cityButton.setText(currentCity.getName());
			}
			// "isSingle" defaults to true, so when the flag was never stored the city button is
			// disabled and gets no dropdown icon.
			if (AppUtils2.getBoolean(this, "isSingle", true)) {// 单一城市
				cityButton.setEnabled(false);
			} else {
				cityButton.setEnabled(true);
				
				Drawable drawable = getResources().getDrawable(R.drawable.pull);
				// setCompoundDrawables draws nothing unless the drawable has bounds, so the
				// drawable is sized to its minimum width and height first.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				cityButton.setCompoundDrawables(null,null,drawable, null);
				
				cityButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig().getTopBtn().getBackground()));
				
			}
			// The listener is attached even when the button is disabled. CityLocator then requests
			// the city list using the merchant and pid ids taken from string resources.
			cityButton.setOnClickListener(new CityClickListener(this));
			RequestCityListDto requestCityListDto = new RequestCityListDto();
			requestCityListDto.setMerchantid(getResources().getString(R.string.merchantid));
			requestCityListDto.setPid(getResources().getString(R.string.pid));
			// 请求城市列表
			CityLocator cityLocator = new CityLocator(getApplicationContext(), getResources(), currentCity, cityButton, this);
			cityLocator.requestCityList(requestCityListDto);
			
		}
		// isHide stays true only when tabName matched no tab bar entry.
		if (isHide) {// 不在底部栏中，顶部栏显示返回按钮
			showReturnButton();
		}
	}
	
	/**
	 * Replaces the listener set in onCreate with a ReturnClickListener and shows the back button
	 * in place of the city button.
	 */
	private void showReturnButton() {
		cityButton.setVisibility(View.GONE);
		returnButton.setVisibility(View.VISIBLE);
		returnButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig().getTopBtn().getBackground()));
		returnButton.setOnClickListener(new ReturnClickListener(this));
	}

	LinearLayout	reloadLayout;
	View loadingView;
	
	/**
	 * Key that setupTopBar compares against the tab bar target names.
	 */
	private String tabName = "about";
	
	private void loadAboutData() {
		RequestAboutDto dto = new RequestAboutDto();
		dto.setMerchantid(resources.getString(R.string.merchantid));
		dto.setPid(resources.getString(R.string.pid));
		LoadAboutTask loadAboutTask = new LoadAboutTask(AboutActivity.this);
		loadAboutTask.execute(dto);
	}
	
	AboutDto	aboutInfo;
	
	/**
	 * Precondition: aboutInfo is non-null. The logo is requested at 320×206 dp, converted to
	 * pixels. The email and support-unit views are hidden when their config values are null or
	 * empty.
	 */
	final void showAboutInfo() {
		
		aboutImage = (ImageView) findViewById(R.id.about_image);
		imageLoader.loadImage(aboutInfo.getLogo(), aboutImage, R.drawable.loading, R.drawable.loadfail,
				AppUtils2.dipToPx(getApplicationContext(), 320),
				AppUtils2.dipToPx(getApplicationContext(), 206));
		
		shopNameView = (TextView) findViewById(R.id.about_shopname);
		sloganView = (TextView) findViewById(R.id.about_slogan);
		if (aboutInfo.getName() != null) {
			shopNameView.setText(aboutInfo.getName());
		}
		if (aboutInfo.getSlogan() != null) {
			sloganView.setText(aboutInfo.getSlogan());
		}
		
		emailButton = (Button) findViewById(R.id.about_link);
		emailButton.setTextColor(APPFactoryApplication.getInstance().getConfig().getSecondTextColor());
		
		promotionView = (TextView) findViewById(R.id.about_promotion);
		
		if (APPFactoryApplication.getInstance().getConfig().getEmail() == null
				|| "".equals(APPFactoryApplication.getInstance().getConfig().getEmail())) {
			emailButton.setVisibility(View.GONE);
		} else {
			emailButton.setText(APPFactoryApplication.getInstance().getConfig().getEmail());
			emailButton.setOnClickListener(this);
		}
		
		if (APPFactoryApplication.getInstance().getConfig().getSupportUnit() == null
				|| "".equals(APPFactoryApplication.getInstance().getConfig().getSupportUnit())) {
			promotionView.setVisibility(View.GONE);
		} else {
			promotionView.setText(APPFactoryApplication.getInstance().getConfig().getSupportUnit());
		}
		
	}
	
	/**
	 * Ignores resultCode, so any returned intent is taken as a city choice. The intent must carry
	 * a CityDto under "choiceCity". The button text changes only when there is no current city or
	 * the returned id differs from it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			CityDto cityDto = (CityDto) data.getSerializableExtra("choiceCity");
			if (currentCity == null || !cityDto.getId().equals(currentCity.getId())) {
				cityButton.setText(cityDto.getName());
				currentCity = cityDto;
			}
		}
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.about_return:
				finish();
				break;
			case R.id.about_link:
				try {
					// The email address is read back from the button text, which showAboutInfo set
					// from the config.
					Uri uri = Uri.parse("mailto:" + emailButton.getText().toString());
					Intent it = new Intent(Intent.ACTION_SENDTO, uri);
					startActivity(Intent.createChooser(it, "请选择"));
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				break;
			case R.id.about_reload:
				loadAboutData();
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		context = this;
		resources = getResources();
		
		topBar = (RelativeLayout) findViewById(R.id.about_top);
		topBar.setBackgroundColor(APPFactoryApplication.getInstance().getConfig().getColor());
		
		titleView = (TextView) this.findViewById(R.id.about_title);
		String thetitle = this.getIntent().getStringExtra("title");
		if (thetitle != null) {
			titleView.setText(thetitle);
		} else {
			titleView.setText(APPFactoryApplication.getInstance().getConfig().getTitleHashMap().get("about"));
		}
		// The back button starts hidden, and showReturnButton later replaces this listener.
		returnButton = (ImageButton) findViewById(R.id.about_return);
		returnButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig().getTopBtn().getBackground()));
		returnButton.setOnClickListener(this);
		returnButton.setVisibility(View.GONE);
		
		cityButton = (Button) findViewById(R.id.homepage_city);
		
		// Only style "1" looks at the tab bar. Every other style always shows the back button.
		if (APPFactoryApplication.getInstance().getConfig().getStyle().getName().equals("1")) {
			setupTopBar();
		} else {
			showReturnButton();
		}
		
		reloadLayout = (LinearLayout) findViewById(R.id.about_reload);
		loadingView = findViewById(R.id.about_loading);
		
		reloadLayout.setOnClickListener(this);
		// The loader is created before loadAboutData because showAboutInfo uses it once the data
		// arrives.
		imageLoader = ImageLoader.getInstance(getApplicationContext());
		loadAboutData();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the displayed drawable so the destroyed view no longer holds the logo image.
		if (aboutImage != null) {
			aboutImage.setImageDrawable(null);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The image cache is flushed each time the activity leaves the foreground.
		imageLoader.flushCache();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
