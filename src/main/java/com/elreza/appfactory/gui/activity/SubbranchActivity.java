/*
 * Lists stores for a city and area, and switches to a single store's detail header when the server
 * reports exactly one. onCreate reads the saved city and the "location" preference, wires the
 * listeners, then calls loadSubbranches, which builds the request from cityCode, areaCode and the
 * session and runs SubbranchListTask; on success that task calls showSubbranches. A city returned
 * for request code 1 resets the area and reloads from the web. Fields are package-private so the
 * listener and task classes constructed with this activity can read and change them.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.dto.CityHaveDto;
import com.elreza.appfactory.dto.DetailedSubBranchDto;
import com.elreza.appfactory.dto.PhoneDto;
import com.elreza.appfactory.dto.RequestSubBranchDto;
import com.elreza.appfactory.dto.SubBranchDto;
import com.elreza.appfactory.gui.adapter.SubbranchAdapter;
import com.elreza.appfactory.gui.adapter.SubbranchGoodsAdapter;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils2;
import com.image.loader.ImageLoader;

import java.util.List;

/**
 * 门店列表：按城市和区域筛选，只有一家门店时直接显示门店详情
 */
public class SubbranchActivity extends Activity {

	private Resources resources;

	private Button cityButton;

	ListView listView;

	View loadingView;

	LinearLayout reloadLayout;

	View emptyView;

	TextView areaView;

	private View headerView;

	private ImageLoader imageLoader;

	/**
	 * Cleared each time the list is rebuilt, just before a new SubbranchPreDrawListener is
	 * attached.
	 */
	boolean layoutReady;

	double latitude;

	double longitude;

	List<CityHaveDto> areaList;

	List<DetailedSubBranchDto> branches;

	/**
	 * Paired with the "全部" label both in onCreate and when the city changes; it is sent as the
	 * area filter.
	 */
	String areaCode = "0";

	String cityCode;

	String gpsCity;

	/**
	 * Holds the whole result when a single store is shown, and null when the plain list is shown.
	 */
	SubBranchDto video;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subbranch);
		resources = getResources();
		imageLoader = ImageLoader.getInstance(getApplicationContext());

		RelativeLayout topBar = (RelativeLayout) findViewById(R.id.subbranch_top);
		topBar.setBackgroundColor(APPFactoryApplication.getInstance().getConfig().getColor());
		TextView titleView = (TextView) findViewById(R.id.subbranch_title);
		String title = getIntent().getStringExtra("title");
		titleView.setText(title != null ? title : APPFactoryApplication.getInstance().getConfig().getTitleHashMap()
				.get("subbranchpage"));
		ImageButton returnButton = (ImageButton) findViewById(R.id.subbranch_return);
		returnButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(new SubbranchFinishListener(this));

		// The city is dereferenced without a null check, so this screen expects a city to have
		// been saved already.
		CityDto city = AppUtils2.getCity(this);
		cityCode = city.getId();
		gpsCity = city.getName();
		cityButton = (Button) findViewById(R.id.subbranch_citybtn);
		cityButton.setText(city.getName());
		cityButton.setOnClickListener(new CityChoiceClickListener(this));

		areaView = (TextView) findViewById(R.id.subbranch_area);
		areaView.setText("全部");
		areaView.setOnClickListener(new AreaPickClickListener(this));

		reloadLayout = (LinearLayout) findViewById(R.id.subbranch_reload);
		reloadLayout.setOnClickListener(new SubbranchRefreshListener(this));
		loadingView = findViewById(R.id.subbranch_loading);
		loadingView.setOnClickListener(new NoOpClickListener(this));
		emptyView = findViewById(R.id.subbranch_empty);
		listView = (ListView) findViewById(R.id.subbranch_list);
		listView.setOnItemClickListener(new SubbranchItemClickListener(this));

		// The preference is read as "longitude,latitude". For example, "116.40,39.90" gives
		// longitude 116.40 and latitude 39.90. An empty string splits into one part, so both
		// coordinates stay 0.0, and a part that is not a number makes parseDouble throw.
		String[] location = AppUtils2.getString(this, "location", "").split(",");
		if (location.length == 2) {
			longitude = Double.parseDouble(location[0]);
			latitude = Double.parseDouble(location[1]);
		}
		loadSubbranches(false);
	}

	/**
	 * 加载门店，fromWeb为false时可用缓存
	 */
	void loadSubbranches(boolean fromWeb) {
		RequestSubBranchDto param = new RequestSubBranchDto();
		param.setCityid(cityCode);
		param.setArea(areaCode);
		param.setLocation(AppUtils2.getString(this, "location", ""));
		param.setMerchantid(resources.getString(R.string.merchantid));
		param.setPid(resources.getString(R.string.pid));
		param.setSessionid(SessionStore.getCurrentValue());
		// fromWeb true sends isSend 1 with cache loading off; false sends isSend 0 and allows the
		// cache. onCreate passes false, while a city change passes true.
		param.setIsSend(fromWeb ? 1 : 0);
		param.setLoadFromCache(!fromWeb);
		new SubbranchListTask(this).execute(param);
	}

	/**
	 * 显示门店：一家门店时显示它的详情，否则显示列表
	 */
	final void showSubbranches(SubBranchDto result) {
		areaList = result.getCitys();
		branches = result.getBranchs();
		// Reset before branching so a single store from an earlier load cannot outlive a list
		// result.
		video = null;
		// Removes the previous detail header so repeated loads do not stack headers.
		if (headerView != null) {
			listView.removeHeaderView(headerView);
			headerView = null;
		}
		// Needs count to be exactly the string "1" and a non-empty name. Count "1" with an empty
		// name still gets the normal list.
		if ("1".equals(result.getCount()) && result.getName() != null && !"".equals(result.getName())) {
			video = result;
			showSingleSubbranch();
			// The rows under the detail header are that store's goods, not stores.
			listView.setAdapter(new SubbranchGoodsAdapter(this, result.getGbs()));
		} else {
			listView.setAdapter(new SubbranchAdapter(this, branches, imageLoader));
		}
		// Cleared before the listener is attached, so the listener starts from false on every
		// rebuild.
		layoutReady = false;
		listView.getViewTreeObserver().addOnPreDrawListener(new SubbranchPreDrawListener(this));
	}

	private void showSingleSubbranch() {
		headerView = getLayoutInflater().inflate(R.layout.subbranchdetail_header, null);
		((TextView) headerView.findViewById(R.id.subbranchdetails_title)).setText(video.getName());
		ImageView videoImage = (ImageView) headerView.findViewById(R.id.vedio_img);
		// Without a media URL, both the image and its title are hidden; otherwise the title is
		// filled and a tap on the image goes to VideoPlayClickListener.
		if (video.getMediaUrl() == null || video.getMediaUrl().equals("")) {
			videoImage.setVisibility(View.GONE);
			headerView.findViewById(R.id.vedio_title).setVisibility(View.GONE);
		} else {
			((TextView) headerView.findViewById(R.id.vedio_title)).setText(video.getMediaTitle());
			videoImage.setOnClickListener(new VideoPlayClickListener(this));
		}
		headerView.findViewById(R.id.subbranchdetails_image).setVisibility(View.GONE);
		LinearLayout phoneLayout = (LinearLayout) headerView.findViewById(R.id.subbranchdetails_ll_tel);
		// Adds one inflated row per phone, each with its own CallPhoneListener carrying that
		// number. A null list leaves the phone layout empty.
		if (video.getPhones() != null) {
			for (PhoneDto phone : video.getPhones()) {
				View item = getLayoutInflater().inflate(R.layout.phonenumber_item, null);
				Button phoneButton = (Button) item.findViewById(R.id.subbranchdetails_tel);
				phoneButton.setText(phone.getPhone());
				phoneButton.setOnClickListener(new CallPhoneListener(this, phone.getPhone()));
				phoneLayout.addView(item);
			}
		}
		((TextView) headerView.findViewById(R.id.subbranchdetails_worktime)).setText(video.getBusinesshours());
		((TextView) headerView.findViewById(R.id.subbranchdetails_bus)).setText(video.getTraffic());
		((TextView) headerView.findViewById(R.id.subbranchdetails_website)).setText(video.getWebsite());
		((TextView) headerView.findViewById(R.id.subbranchdetails_add)).setText(video.getAddress());
		headerView.findViewById(R.id.tv_desc_short).setVisibility(View.GONE);
		((TextView) headerView.findViewById(R.id.tv_desc_long)).setText(video.getDesc());
		headerView.findViewById(R.id.subbranchdetails_ll_more).setVisibility(View.GONE);
		// Runs before setAdapter in showSubbranches; on older platform versions ListView accepts
		// header views only before an adapter is set.
		listView.addHeaderView(headerView);
	}

	/**
	 * 没有门店可显示时为true
	 */
	static boolean checkSubbranchVisible(SubbranchActivity activity, double latitude, double longitude) {
		// True only when there is no single store and the branch list is null or empty. For
		// example, video null with branches of size 0 gives true. The latitude and longitude
		// arguments play no part in the result.
		return activity.video == null && (activity.branches == null || activity.branches.size() == 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result without data leaves city and area unchanged.
		if (requestCode == 1 && data != null) {
			CityDto city = (CityDto) data.getSerializableExtra("choiceCity");
			cityCode = city.getId();
			cityButton.setText(city.getName());
			// A new city resets the area to "0" and the "全部" label, because an area picked for the
			// old city cannot carry over.
			areaCode = "0";
			areaView.setText("全部");
			// Passes true so the new city is fetched from the web rather than from the cache.
			loadSubbranches(true);
		}
	}
}
