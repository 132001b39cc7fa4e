/*
 * Shows the details of one store (subbranch) whose ID arrives in the launching intent. onCreate
 * sets up the top bar, builds the scrolling header through initViews and then calls loadDetails,
 * which hands a request to SubbranchDetailsTask. bindDetails fills the header from the detail
 * field, so that field must be assigned before it runs. Each header section is hidden when its
 * data is null or empty. The goods list sits under that header, and taps on the return, info,
 * address, more and reload views all go to onClick.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.ImageDto;
import com.elreza.appfactory.dto.PhoneDto;
import com.elreza.appfactory.dto.RequestSubbranchDetailsDto;
import com.elreza.appfactory.dto.SubbranchDetailsDto;
import com.elreza.appfactory.gui.adapter.SubbranchGoodsAdapter;
import com.elreza.appfactory.gui.slideshow.ImagePagerAdapter;
import com.elreza.appfactory.gui.widget.CirclePageIndicator;
import com.elreza.appfactory.gui.widget.PullLoadListView;
import com.elreza.appfactory.malayouhuo.R;

/**
 * The header views are inflated in initViews and later filled in bindDetails, so most fields stay
 * unset or empty until both have run.
 */
public class SubbranchDetailsActivity extends FragmentActivity implements
		OnClickListener {

	private PullLoadListView listView;

	private TextView nameView;

	private ImageButton returnButton;

	private ImageButton infoButton;

	private TextView titleView;

	private TextView businessHoursView;

	private TextView websiteView;

	private TextView trafficView;

	private Resources resources;

	private TextView addressView;

	Context context;

	TextView descShort;

	TextView descLong;

	LinearLayout moreLayout;

	private TextView introTitle;

	private ImageView videoImage;

	private TextView videoTitle;

	private LinearLayout timeLayout;

	private LinearLayout busLayout;

	private LinearLayout phoneLayout;

	private LinearLayout websiteLayout;

	private LinearLayout addressLayout;

	private String subbranchId;

	private Button moreButton;

	private FrameLayout descContainer;

	private View phoneDivider;

	private View timeDivider;

	private View busDivider;

	private View websiteDivider;

	private RelativeLayout topBar;

	private RelativeLayout imageLayout;

	View loadingView;

	LinearLayout reloadButton;

	private TextView goodsProTitle;

	private TextView telProTitle;

	private ViewPager viewPager;

	private CirclePageIndicator indicator;

	/**
	 * Store data used by bindDetails and onClick; nothing in this class assigns it, so it is
	 * expected to be set before either of them reads it.
	 */
	SubbranchDetailsDto detail;

	boolean hasLoaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subbranchdetails_main);
		// Kept before initViews, which reads resources to load the phone drawable.
		resources = getResources();

		context = this;


		returnButton = (ImageButton) this
				.findViewById(R.id.subbranchdetails_return);
		returnButton.setOnClickListener(this);
		returnButton.setVisibility(View.VISIBLE);
		returnButton.setBackgroundDrawable(resources
				.getDrawable(APPFactoryApplication.getInstance().getConfig().getTopBtn().getBackground()));

		topBar = (RelativeLayout) findViewById(R.id.subbranchdetails_top);
		topBar.setBackgroundColor(APPFactoryApplication.getInstance().getConfig().getColor());

		reloadButton = (LinearLayout) findViewById(R.id.subbranchdetails_reload);
		reloadButton.setOnClickListener(this);
		loadingView = findViewById(R.id.subbranchdetails_loading);
		// Read before loadDetails, which puts this ID into the request.
		subbranchId = getIntent().getStringExtra("subbranchID");

		// Header views must exist before the detail data can be bound to them, so initViews runs
		// before the load starts.
		initViews();

		loadDetails();

	}

	/**
	 * 比较短文本与长文本的行数，显示长文本或短文本，长文本行数多于短文本时isLonger为true
	 */
	final boolean showLongerText(TextView shortText, TextView longText) {
		// getLineCount returns 0 until the TextView has been laid out, so the comparison only
		// means something after layout. For example, a short view of 3 lines and a long view of 8
		// lines shows the short view, hides the long one and returns true; equal counts show the
		// long view and return false.
		boolean isLonger = false;
		int lines = shortText.getLineCount();
		if (longText.getLineCount() > lines) {
			isLonger = true;
			shortText.setVisibility(View.VISIBLE);
			longText.setVisibility(View.GONE);
		} else {
			shortText.setVisibility(View.GONE);
			longText.setVisibility(View.VISIBLE);
		}
		return isLonger;
	}

	/**
	 * 加载数据
	 */
	private void loadDetails() {
		// The request combines the store ID from the intent with the merchant ID and pid taken
		// from string resources; the reload button calls this method again to repeat the request.
		RequestSubbranchDetailsDto param = new RequestSubbranchDetailsDto();
		param.setBranchid(subbranchId);
		param.setMerchantid(resources.getString(R.string.merchantid));
		param.setPid(resources.getString(R.string.pid));
		new SubbranchDetailsTask(this).execute(param);
	}

	/**
	 * 绑定数据
	 */
	final void bindDetails() {
		nameView.setText("门店详情");
		// The title bar is hidden further down only when every section (website, phones, address,
		// hours, description, traffic, appointment, takeout and their phone lists) is empty.
		titleView.setText(detail.getName());

		// Without a media URL, both the video thumbnail and its title are hidden; otherwise
		// tapping the thumbnail is handled by VideoClickListener.
		if ((detail.getMediaUrl() == null || detail.getMediaUrl().equals(""))) {
			videoImage.setVisibility(View.GONE);
			videoTitle.setVisibility(View.GONE);
		} else {
			videoTitle.setText(detail.getMediaTitle());
			videoImage.setOnClickListener(new VideoClickListener(this));
		}

		if ((detail.getWebsite() == null || "".equals(detail.getWebsite()))
				&& (detail.getPhones() == null || detail.getPhones().size() == 0)
				&& (detail.getAddress() == null || "".equals(detail
						.getAddress()))
				&& (detail.getBusinesshours() == null || "".equals(detail
						.getBusinesshours()))
				&& (detail.getDesc() == null || detail.getDesc().equals(""))
				&& (detail.getTraffic() == null || detail.getTraffic().equals(
						""))
				&& detail.getIsappointment().equals("0")
				&& detail.getIstakeout().equals("0")
				&& (detail.getTakeoutphones() == null || detail
						.getTakeoutphones().size() == 0)
				&& (detail.getAppointphones() == null || detail
						.getAppointphones().size() == 0)) {
			titleView.setVisibility(View.GONE);
		}

		if (detail.getPhones() != null && detail.getPhones().size() > 0) {
			// Each phone gets its own inflated row in phoneLayout with a PhoneClickListener. When
			// the number is null, the button keeps its layout text but still gets a listener.
			for (int i = 0; i < detail.getPhones().size(); i++) {
				View inflaterView = getLayoutInflater().inflate(
						R.layout.phonenumber_item, null);

				Button phone = (Button) inflaterView
						.findViewById(R.id.subbranchdetails_tel);
				final String phoneNum = ((PhoneDto) detail.getPhones().get(i)).getPhone();
				if (phoneNum != null)
					phone.setText(phoneNum);

				phone.setOnClickListener(new PhoneClickListener(this, phoneNum));
				phoneLayout.addView(inflaterView);
			}
		} else {
			telProTitle.setVisibility(View.GONE);
			phoneLayout.setVisibility(View.GONE);
			phoneDivider.setVisibility(View.GONE);
		}

		if (detail.getBusinesshours() != null
				&& !detail.getBusinesshours().equals("")) {
			businessHoursView.setText(detail.getBusinesshours());
		} else {
			timeLayout.setVisibility(View.GONE);
			timeDivider.setVisibility(View.GONE);
		}
		if (detail.getTraffic() != null && !detail.getTraffic().equals("")) {
			trafficView.setText(detail.getTraffic());
		} else {
			busLayout.setVisibility(View.GONE);
			busDivider.setVisibility(View.GONE);
		}
		// Both description views get the same trimmed text. Which one stays visible is decided
		// when the container is about to draw, because line counts are only known after layout.
		if (detail.getDesc() != null && !detail.getDesc().equals("")) {
			descShort.setText(detail.getDesc().trim());
			descLong.setText(detail.getDesc().trim());
			descContainer.getViewTreeObserver().addOnPreDrawListener(
					new DescPreDrawListener(this));
		} else {
			moreLayout.setVisibility(View.GONE);
			descContainer.setVisibility(View.GONE);
			introTitle.setVisibility(View.GONE);
		}
		// A location that is null, empty or begins with "0" counts as absent. In that case the
		// info button is hidden, the address row stops responding to taps and the arrow drawable
		// is removed.
		if (detail.getLocation() != null
				&& !"".equals(detail.getLocation())
				&& !detail.getLocation().startsWith("0")) {
			infoButton.setVisibility(View.VISIBLE);
			addressLayout.setEnabled(true);
			Drawable d = resources.getDrawable(R.drawable.next);
			// setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
			// set to its intrinsic minimum size first.
			d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
			addressView.setCompoundDrawables(null, null, d, null);
		} else {
			infoButton.setVisibility(View.GONE);
			addressLayout.setEnabled(false);
			addressView.setCompoundDrawables(null, null, null, null);
		}
		if (detail.getAddress() != null && !detail.getAddress().equals("")) {
			addressView.setText(detail.getAddress());
		} else {
			addressLayout.setVisibility(View.GONE);
		}

		// Only when there are goods is a gap view added as a list footer and the goods adapter
		// set. Otherwise the adapter is null, so the list shows only its header.
		if (detail.getGbs() != null && detail.getGbs().size() > 0) {
			View gapGoodsView = getLayoutInflater().inflate(
					R.layout.gapview, null);
			listView.addFooterView(gapGoodsView);
			listView.setAdapter(new SubbranchGoodsAdapter(this, detail.getGbs()));
		} else {
			goodsProTitle.setVisibility(View.GONE);
			listView.setAdapter(null);
		}

		// The slideshow is hidden if there are no images or if the first image URL is empty. With
		// exactly one image, the page indicator is hidden.
		if (detail.getImgs() == null || detail.getImgs().size() < 1
				|| ((ImageDto) detail.getImgs().get(0)).getImg().equals("")) {
			imageLayout.setVisibility(View.GONE);
		} else {

			viewPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(),
					detail.getImgs()));
			indicator.setViewPager(viewPager);

			if (detail.getImgs().size() == 1) {
				indicator.setVisibility(View.GONE);
			}

		}

		if (detail.getWebsite() != null && !"".equals(detail.getWebsite())) {
			websiteView.setText(detail.getWebsite());
		} else {
			websiteLayout.setVisibility(View.GONE);
			websiteDivider.setVisibility(View.GONE);
		}
	}

	private void initViews() {

		// The header holds all detail sections, so they scroll together with the goods list
		// instead of staying fixed above it.
		View headerView = getLayoutInflater().inflate(
				R.layout.subbranchdetail_header, null);

		// infoButton, listView and nameView come from the activity layout; all other views here
		// come from the inflated header.
		infoButton = (ImageButton) findViewById(R.id.subbranchdetails_info);
		infoButton.setOnClickListener(this);
		infoButton.setBackgroundDrawable(this.getResources().getDrawable(APPFactoryApplication.getInstance().getConfig().getTopBtn().getBackground()));


		listView = (PullLoadListView) findViewById(R.id.subbranchdetails_goods);
		// Both pull-to-load and pull-to-refresh are turned off, so the list only scrolls.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);

		websiteView = (TextView) headerView
				.findViewById(R.id.subbranchdetails_website);
		websiteLayout = (LinearLayout) headerView
				.findViewById(R.id.subbranchdetails_rv_website);
		websiteDivider = headerView.findViewById(R.id.fifth);

		Drawable phone = resources.getDrawable(APPFactoryApplication.getInstance().getConfig().getPhone());
		phone.setBounds(0, 0, phone.getMinimumWidth(), phone.getMinimumHeight());

		titleView = (TextView) headerView.findViewById(R.id.subbranchdetails_title);
		titleView.setBackgroundColor(APPFactoryApplication.getInstance().getConfig().getColor());

		goodsProTitle = (TextView) headerView
				.findViewById(R.id.subbranchdetails_goods_pro);
		goodsProTitle.setBackgroundColor(APPFactoryApplication.getInstance().getConfig().getColor());

		nameView = (TextView) findViewById(R.id.subbranchdetails_name);
		telProTitle = (TextView) headerView.findViewById(R.id.subbranchdetails_tel_pro);
		phoneLayout = (LinearLayout) headerView
				.findViewById(R.id.subbranchdetails_ll_tel);
		phoneDivider = headerView.findViewById(R.id.first);
		timeDivider = headerView.findViewById(R.id.second);
		busDivider = headerView.findViewById(R.id.third);

		addressLayout = (LinearLayout) headerView
				.findViewById(R.id.subbranchdetails_ll_address);
		addressView = (TextView) headerView.findViewById(R.id.subbranchdetails_add);

		addressLayout.setOnClickListener(this);

		timeLayout = (LinearLayout) headerView
				.findViewById(R.id.subbranchdetails_ll_time);
		businessHoursView = (TextView) headerView.findViewById(R.id.subbranchdetails_worktime);
		busLayout = (LinearLayout) headerView.findViewById(R.id.subbranchdetails_rv_bus);
		trafficView = (TextView) headerView.findViewById(R.id.subbranchdetails_bus);

		moreButton = (Button) headerView.findViewById(R.id.subbranchdetails_more);
		introTitle = (TextView) headerView.findViewById(R.id.subbranchdetails_intro);
		introTitle.setBackgroundColor(APPFactoryApplication.getInstance().getConfig().getColor());

		moreButton.setOnClickListener(this);
		descContainer = (FrameLayout) headerView.findViewById(R.id.fl_desc);
		descShort = (TextView) headerView.findViewById(R.id.tv_desc_short);
		descLong = (TextView) headerView.findViewById(R.id.tv_desc_long);
		moreLayout = (LinearLayout) headerView
				.findViewById(R.id.subbranchdetails_ll_more);

		viewPager = (ViewPager) headerView.findViewById(R.id.pager);
		// Keeps up to three pages on each side of the current slideshow page in memory.
		viewPager.setOffscreenPageLimit(3);
		indicator = (CirclePageIndicator) headerView
				.findViewById(R.id.indicator);

		videoImage = (ImageView) headerView.findViewById(R.id.vedio_img);
		videoImage.setBackgroundResource(R.drawable.videoimg);
		videoTitle = (TextView) headerView.findViewById(R.id.vedio_title);

		imageLayout = (RelativeLayout) headerView
				.findViewById(R.id.subbranchdetails_image);

		// The header is added here, before bindDetails calls setAdapter, because older ListView
		// versions reject headers added after an adapter is set.
		listView.addHeaderView(headerView);

	}

	/**
	 * 点击事件
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.subbranchdetails_return:
			finish();
			break;
		case R.id.subbranchdetails_info:
		// The info button and the address row both open the map screen with the address, phone
		// list and location from detail, so detail must be loaded by the time either is tapped.
		case R.id.subbranchdetails_ll_address:
			Intent intent = new Intent(SubbranchDetailsActivity.this,
					MyMapActivity.class);
			intent.putExtra("address", detail.getAddress());
			intent.putParcelableArrayListExtra("phones",
					detail.getPhones());
			intent.putExtra("location", detail.getLocation());
			startActivity(intent);
			break;

		case R.id.subbranchdetails_more:
			// Expands the description for good: the long text is shown and the more row is
			// removed.
			descShort.setVisibility(View.GONE);
			descLong.setVisibility(View.VISIBLE);
			moreLayout.setVisibility(View.GONE);
			break;

		case R.id.subbranchdetails_reload:
			loadDetails();
			break;
		}

	}

	/**
	 * 销毁activity
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the inflated phone rows and drops references to views and data once the activity
		// is gone.
		if (phoneLayout != null) {
			phoneLayout.removeAllViews();
			phoneLayout = null;
		}
		viewPager = null;

		detail = null;
		indicator = null;

		detail = null;
	}

	/**
	 * 停止activity
	 */
	@Override
	protected void onStop() {
		super.onStop();
	}

}
