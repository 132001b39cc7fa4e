/*
 * Builds the ad-carousel home screen. It checks the configured style, flattens the tab bar and
 * "more" items into parallel lists, and starts the ad loader. It then shows those lists as a
 * three-column grid for style "2" or as a list for style "3". The title bar and city button come
 * from the static showTitleBar, which any BaseActivity that also implements View.OnClickListener
 * can call. Item taps use the shared position to pick a target screen and title, and the city
 * button opens a picker whose result renames the button.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elreza.appfactory.bean.ConfigurationBean;
import com.elreza.appfactory.bean.ModelConfigurationBean;
import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.dto.RequestCityListDto;
import com.elreza.appfactory.dto.RequestGetAdListDto;
import com.elreza.appfactory.gui.adapter.HomeOperationAdapter;
import com.elreza.appfactory.gui.adapter.HomeViewPagerGridAdapter;
import com.elreza.appfactory.gui.widget.MyGridView;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.util.CityLocator;
import com.image.loader.ImageLoader;

import java.util.ArrayList;

/**
 * 广告轮播首页：风格2为宫格，风格3为列表
 */
public class HomeViewPagerActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Zero means no back press yet, so the first press always falls outside the one-second window
	 * and only shows the exit prompt.
	 */
	private long lastBackPressTime = 0;

	/**
	 * tabNames, tabIcons, tabIconUrls and targetModels are parallel: index i in each describes the
	 * same entry, which is what lets onItemClick use the adapter position in all of them.
	 */
	ArrayList<String> tabNames = new ArrayList<String>();
	private ArrayList<Integer> tabIcons = new ArrayList<Integer>();
	private ArrayList<String> tabIconUrls = new ArrayList<String>();
	ArrayList<Class<?>> targetModels = new ArrayList<Class<?>>();

	Button cityButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_viewpager);
		ConfigurationBean config = APPFactoryApplication.getInstance().getConfig();
		String styleId = config.getStyle().getName();
		// Any other style value ends the screen before any view is wired, since only these two
		// layouts are handled below.
		if (!styleId.equals("2") && !styleId.equals("3")) {
			AppUtils.showCenterToast(this, "数据异常，请重新开启客户端\t！", Toast.LENGTH_SHORT);
			finish();
			return;
		}
		// Tab bar entries come first and "more" entries after them, so grid or list position 0 is
		// the first tab.
		ArrayList<ModelConfigurationBean> items = new ArrayList<ModelConfigurationBean>(config.getTabBar());
		items.addAll(config.getMoreItemList());
		for (ModelConfigurationBean item : items) {
			tabNames.add(item.getName());
			tabIcons.add(item.getIcon());
			tabIconUrls.add(item.getIconUrl());
			targetModels.add(item.getTargetModel());
		}
		cityButton = showTitleBar(this);

		RequestGetAdListDto ads = new RequestGetAdListDto();
		ads.setMerchantid(getString(R.string.merchantid));
		ads.setPid(getString(R.string.pid));
		ads.setSessionid(SessionStore.getCurrentValue());
		new AdListTask(this, (ViewPager) findViewById(R.id.home_ads)).execute(ads);

		LinearLayout container = (LinearLayout) findViewById(R.id.gv_layout);
		ImageLoader imageLoader = ImageLoader.getInstance(getApplicationContext());
		if (styleId.equals("2")) {
			View gridHolder = getLayoutInflater().inflate(R.layout.home_gridview, null);
			MyGridView grid = (MyGridView) gridHolder.findViewById(R.id.gridview);
			grid.setNumColumns(3);
			// Three columns separated by four gaps of 10 dp. For example, if dipToPx returns 30 on
			// a 1080-pixel-wide screen, each cell is (1080 - 120) / 3 = 320 pixels, and the height
			// is set equal to give square cells.
			gridItemWidth = (screenWidth - 4 * AppUtils2.dipToPx(this, 10)) / 3;
			gridItemHeight = gridItemWidth;
			grid.setAdapter(new HomeViewPagerGridAdapter(this, tabNames, tabIcons, tabIconUrls, imageLoader));
			grid.setOnItemClickListener(this);
			container.addView(gridHolder);
		} else {
			ListView list = new ListView(this);
			list.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.MATCH_PARENT));
			list.setAdapter(new HomeOperationAdapter(this, tabNames, tabIcons, tabIconUrls, imageLoader));
			list.setOnItemClickListener(this);
			container.addView(list);
		}
	}

	/**
	 * 首页标题栏：品牌名和城市按钮，按定位提示切换城市
	 */
	static Button showTitleBar(BaseActivity home) {
		RelativeLayout titleBar = (RelativeLayout) home.findViewById(R.id.top_title);
		titleBar.setBackgroundColor(APPFactoryApplication.getInstance().getConfig().getColor());
		// Background alpha ranges 0 to 255, so 180 leaves the configured colour partly
		// see-through.
		titleBar.getBackground().setAlpha(180);
		((TextView) home.findViewById(R.id.title)).setText(APPFactoryApplication.getInstance().getConfig()
				.getBrandname());
		CityDto city = AppUtils2.getCity(home);
		Button cityButton = (Button) home.findViewById(R.id.city);
		cityButton.setText(city.getName());
		// The "isSingle" preference defaults to true, so the button stays disabled unless that
		// preference was saved as false.
		cityButton.setEnabled(!AppUtils2.getBoolean(home, "isSingle", true));
		// The cast requires the caller to implement View.OnClickListener; otherwise this throws
		// ClassCastException.
		cityButton.setOnClickListener((View.OnClickListener) home);
		// The city list request carries only merchant and pid, with no session id, unlike the ad
		// request.
		RequestCityListDto request = new RequestCityListDto();
		request.setMerchantid(home.getString(R.string.merchantid));
		request.setPid(home.getString(R.string.pid));
		new CityLocator(home.getApplicationContext(), home.getResources(), city, cityButton, home)
				.requestCityList(request);
		return cityButton;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, targetModels.get(position));
		intent.putExtra("title", tabNames.get(position));
		startActivity(intent);
	}

	public void onClick(View v) {
		// Request code 1 is not checked when the result arrives; onActivityResult renames the
		// button for any result that carries data.
		startActivityForResult(new Intent(this, CityChoiceActivity.class), 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			cityButton.setText(((CityDto) data.getSerializableExtra("choiceCity")).getName());
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// a second back press within one second exits
			if (System.currentTimeMillis() - lastBackPressTime > 1000) {
				AppUtils.showCenterToast(this, getString(R.string.exitprompt), Toast.LENGTH_SHORT);
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
			}
			// Returning true consumes the key, so default back handling never closes the screen on
			// the first press. Only ACTION_DOWN is counted, so one physical press is not counted
			// twice.
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
