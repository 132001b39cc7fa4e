/*
 * Builds the home screen as a grid or list of entries read from the application's configuration,
 * and handles the city selector in the title bar. onCreate checks the style name and copies each
 * tab-bar item and then each "more" item into four parallel lists, so one index refers to the same
 * entry in all four. initViews then sizes the grid for the chosen style, hands the lists to the
 * adapter and starts the city-list request. A chosen city comes back through onActivityResult, and
 * the back key is handled so that two presses within a second close the activity.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.image.loader.ImageLoader;
import com.elreza.appfactory.bean.ModelConfigurationBean;
import com.elreza.appfactory.bean.MoreItemBean;
import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.dto.RequestCityListDto;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.util.CityLocator;
import com.elreza.appfactory.gui.adapter.HomeGridAdapter;
import com.elreza.appfactory.gui.widget.MyGridView;
import com.elreza.appfactory.malayouhuo.R;

import java.util.ArrayList;

public class HomeGridViewActivity extends BaseActivity {

	/**
	 * Starts at 0, so the first back press is always more than a second after it and only shows
	 * the prompt.
	 */
	private long lastBackPressTime = 0;

	Context context = this;
	
	private MyGridView gridView;

	private HomeGridAdapter gridAdapter;

	private LayoutInflater inflater;

	private View gridHolderView;

	private RelativeLayout titleBar;

	private TextView titleView;

	/**
	 * Filled in step with tabIcons, tabIconUrls and targetModels, which all share the same index
	 * for one entry.
	 */
	ArrayList<String> tabNames = new ArrayList<String>();
	private ArrayList<Integer> tabIcons = new ArrayList<Integer>();
	private ArrayList<String> tabIconUrls = new ArrayList<String>();
	ArrayList<Class<?>> targetModels = new ArrayList<Class<?>>();
	private LinearLayout container;

	private Context activityContext;

	private String styleId;
	private Button cityButton;
	private CityDto currentCity;
	private CityLocator cityListLoader;
	CityDto defaultCity;
	private Resources resources;

	private ImageLoader requestQueue;

	private void initViews() {
		resources = getResources();

		titleBar = (RelativeLayout) findViewById(R.id.top_title);
		titleBar.setBackgroundColor(APPFactoryApplication.getInstance().getConfig().getColor());
		titleBar.getBackground().setAlpha(180);
		currentCity = AppUtils2.getCity(this);
		cityButton = (Button) findViewById(R.id.city);
		if(currentCity!=null){
			cityButton.setText(currentCity.getName());
		}
		// The flag defaults to true when unset, which leaves the city button disabled and without
		// the drop-down icon.
		if (AppUtils2.getBoolean(this, "isSingle", true)) {
			cityButton.setEnabled(false);
		} else {
			cityButton.setEnabled(true);
			Drawable d = getResources().getDrawable(R.drawable.pull);
			// The drawable gets explicit bounds because setCompoundDrawables draws nothing for a
			// drawable whose bounds are empty.
			d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
			cityButton.setCompoundDrawables(null, null, d, null);
			cityButton.setBackgroundDrawable(resources
					.getDrawable(APPFactoryApplication.getInstance().getConfig().getTopBtn().getBackground()));
		}

		cityButton.setOnClickListener(new CityButtonClickListener(this));
		
		inflater = LayoutInflater.from(context);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(APPFactoryApplication.getInstance().getConfig().getBrandname());
		container = (LinearLayout) findViewById(R.id.gv_layout);
		gridHolderView = inflater.inflate(R.layout.home_gridview, null);
		gridView = (MyGridView) gridHolderView.findViewById(R.id.gridview);

		// style "4" is the single-column list layout
		boolean isGridStyle = true;
		// styleId cannot be null here, because onCreate returns before initViews unless it is "4",
		// "5" or "6".
		if (styleId.equals("4")) {
			isGridStyle = false;
		}
		gridAdapter = new HomeGridAdapter(context, tabNames, tabIcons, tabIconUrls, isGridStyle, requestQueue);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new GridItemClickListener(this));

		if ("4".equals(styleId)) {
			gridView.setNumColumns(1);
			gridView.setVerticalSpacing(AppUtils.dpToPx(5));
			int verticalSpacing = AppUtils.dpToPx(15);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// The large right margin keeps the list in the left half of the screen. For example,
			// with screenWidth 1080 and dpToPx(15) giving 45, the right margin is 540 + 90 = 630
			// and columnWidth below is 540 - 135 = 405.
			params.setMargins(0, AppUtils.dpToPx(42), screenWidth / 2 + verticalSpacing * 2, AppUtils.dpToPx(30));
			// In this style the item height, 40 dp, is set apart from the column width instead of
			// copying it.
			itemWidth = AppUtils.dpToPx(40);
			columnWidth = screenWidth / 2 - 3 * verticalSpacing;
			gridHolderView.setLayoutParams(params);
		}

		if ("5".equals(styleId)) {
			gridView.setNumColumns(2);
			gridView.setVerticalSpacing(AppUtils.dpToPx(5));
			int verticalSpacing = AppUtils.dpToPx(15);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, AppUtils.dpToPx(42), screenWidth / 2 - verticalSpacing, AppUtils.dpToPx(30));

			// With screenWidth 1080 and a spacing of 45, this gives (540 - 45) / 2 - 10 = 247 - 10
			// = 237, using integer division.
			columnWidth = (screenWidth / 2 - verticalSpacing) / 2 - 10;
			itemWidth = columnWidth;
			gridHolderView.setLayoutParams(params);
		}

		if ("6".equals(styleId)) {
			gridView.setNumColumns(3);
			gridView.setVerticalSpacing(AppUtils.dpToPx(2));
			int horizontalSpacing = AppUtils.dpToPx(30);
			int verticalSpacing = AppUtils.dpToPx(18);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(horizontalSpacing, screenHeight / 3, horizontalSpacing, 0);

			// The three columns share the width left after both side margins and spacings. With
			// 1080, 90 and 54 this gives (1080 - 288) / 3 - 1 = 263.
			columnWidth = (screenWidth - (horizontalSpacing + verticalSpacing) * 2) / 3 - 1;
			itemWidth = columnWidth;
			gridHolderView.setLayoutParams(params);
		}

		// Exactly one style block above has run, so both values hold that style's sizes when they
		// are copied into the item dimensions.
		gridItemWidth = columnWidth;
		gridItemHeight = itemWidth;
		container.addView(gridHolderView);
		RequestCityListDto requestDto = new RequestCityListDto();
		requestDto.setMerchantid(resources.getString(R.string.merchantid));
		requestDto.setPid(resources.getString(R.string.pid));
		// The locator receives the current city and the button so that it can work with them once
		// the request for the merchant's city list returns.
		cityListLoader = new CityLocator(getApplicationContext(), resources, currentCity, cityButton, this);
		cityListLoader.requestCityList(requestDto);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				// a second back press within one second exits
				if (System.currentTimeMillis() - lastBackPressTime > 1000) {
					AppUtils.showCenterToast(activityContext, resources.getString(R.string.exitprompt), Toast.LENGTH_SHORT);
					lastBackPressTime = System.currentTimeMillis();
				} else {
					finish();
				}
				break;
			}
		}

		// Every back-key event, both down and up, is reported as handled and never passed to
		// super, so the default back handling does not run. Other keys go through the normal
		// dispatch.
		return event.getKeyCode() == KeyEvent.KEYCODE_BACK || super.dispatchKeyEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			CityDto cityDto = (CityDto) data.getSerializableExtra("choiceCity");
			// The request and result codes are ignored. Any returned intent is read for
			// "choiceCity", and the button only changes when that city's id differs from the
			// current one or no city was set.
			if (currentCity == null || !cityDto.getId().equals(currentCity.getId())) {
				cityButton.setText(cityDto.getName());
				currentCity = cityDto;
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_grid);
		activityContext = this;
		requestQueue = ImageLoader.getInstance(getApplicationContext());

		// If the config, its style or either item list throws, for example through a failed cast,
		// the activity shows an error toast and finishes without building any views.
		try {
			styleId = APPFactoryApplication.getInstance().getConfig().getStyle().getName();
			// Only styles 4, 5 and 6 have layout rules in initViews, so any other name ends the
			// activity here.
			if (!styleId.equals("4") && !styleId.equals("5") && !styleId.equals("6")) {
				AppUtils.showCenterToast(activityContext, "数据异常，请重新开启客户端\t！", Toast.LENGTH_SHORT);
				finish();
				return;
			}

			for (int i = 0; i < APPFactoryApplication.getInstance().getConfig().getTabBar().size(); i++) {
				tabNames.add(((ModelConfigurationBean) APPFactoryApplication.getInstance().getConfig().getTabBar().get(i)).getName());
				tabIcons.add(((ModelConfigurationBean) APPFactoryApplication.getInstance().getConfig().getTabBar().get(i)).getIcon());
				tabIconUrls.add(((ModelConfigurationBean) APPFactoryApplication.getInstance().getConfig().getTabBar().get(i)).getIconUrl());
				targetModels.add(((ModelConfigurationBean) APPFactoryApplication.getInstance().getConfig().getTabBar().get(i)).getTargetModel());
			}
			// The "more" items are added after the tab-bar items, so their grid positions start at
			// the size of the tab bar.
			for (int i = 0; i < APPFactoryApplication.getInstance().getConfig().getMoreItemList().size(); i++) {
				tabNames.add(((MoreItemBean) APPFactoryApplication.getInstance().getConfig().getMoreItemList().get(i)).getName());
				tabIcons.add(((MoreItemBean) APPFactoryApplication.getInstance().getConfig().getMoreItemList().get(i)).getIcon());
				tabIconUrls.add(((MoreItemBean) APPFactoryApplication.getInstance().getConfig().getMoreItemList().get(i)).getIconUrl());
				targetModels.add(((MoreItemBean) APPFactoryApplication.getInstance().getConfig().getMoreItemList().get(i))
						.getTargetModel());
			}
		} catch (Exception e) {
			AppUtils.showCenterToast(activityContext, "数据异常，请重新开启客户端\t！", Toast.LENGTH_SHORT);
			finish();
			return;
		}

		// The lists are complete by this point, which matters because the adapter built in
		// initViews is given these same list objects.
		initViews();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
}
