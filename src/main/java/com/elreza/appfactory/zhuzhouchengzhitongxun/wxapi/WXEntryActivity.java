/*
 * Shows the detail screen for either a goods item or an activity, chosen by the intent's "type"
 * extra (2 means goods, anything else activity), and also serves as the WeChat SDK's event
 * handler. onCreate inflates the matching layout, wires the header buttons and reload row, then
 * calls loadDetails, which starts a background task carrying the merchant id, pid and item id.
 * bindGoodsView and bindActivityView fill the views from goodsDetails or activityDetails, so the
 * matching field must be set before either runs. A WeChat response shows a toast for its result
 * code and closes the screen, and so does an "orderend" preference flag found on restart.
 */
package com.elreza.appfactory.zhuzhouchengzhitongxun.wxapi;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.dto.KeyValueDto;
import com.elreza.appfactory.dto.PtDetailsDto;
import com.elreza.appfactory.dto.PtGoodsDetailsDto;
import com.elreza.appfactory.dto.RequestPtDetailsDto;
import com.elreza.appfactory.dto.RequestPtGoodsDetailDto;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.gui.slideshow.ImagePagerAdapter;
import com.elreza.appfactory.gui.widget.CirclePageIndicator;
import com.elreza.appfactory.gui.widget.ShareDialog;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils2;

import java.util.ArrayList;

/**
 * 微信分享处理页面
 */
public class WXEntryActivity extends FragmentActivity implements IWXAPIEventHandler {
	
	/**
	 * WeChat API client created in onCreate with the app id from resources; handleIntent routes
	 * incoming SDK messages to onReq and onResp.
	 */
	IWXAPI wxApi;

	private Resources resources;
	
	/**
	 * Current city from AppUtils2, read in onCreate; it may be null, in which case goods requests
	 * go out without a city id.
	 */
	private CityDto city;
	
	com.weibo.sdk.android.c.a weiboSsoHandler;
	
	private ScrollView scrollView;
	
	private ImageButton returnButton;
	private ImageButton callButton;
	private Button shareButton;// 分享按钮;
	private Button buyButton;// 购买按钮;

	// 商品;
	private View goodsDivider;
	private View deliveryAreaView;
	private View deliveryStyleView; // 配送方式
	private View goodsTimeView;
	View goodsGap;
	private TextView goodsNameText;
	private TextView goodsDescText;
	private TextView goodsPriceText;
	private TextView goodsOldPriceText;
	private TextView goodsPromotionTimeText;
	private RelativeLayout goodsGallery;
	private ViewPager goodsPager; // 图片集;
	private CirclePageIndicator goodsIndicator; // 图片滑动的点;
	WebView goodsRichWebView;
	
	private TextView goodsSoldOutText; // 已售完;
	private TextView goodsStyleText; // 配送方式;
	private TextView goodsPeriodText; // 消费时间段;
	private TextView goodsAreaText; // 配送范围;
	
	// 活动;
	private RelativeLayout topLayout;
	
	private TextView activityNameText;
	private TextView activityDescText;
	private TextView activityTimeText;
	private ViewPager activityPager;
	private CirclePageIndicator activityIndicator;
	WebView activityRichWebView;
	View activityGap;
	
	private ImageView videoImage;
	private TextView videoTitleText;
	
	// 加载;
	LinearLayout loadingLayout;
	LinearLayout reloadLayout;
	
	ShareDialog shareDialog;
	
	/**
	 * Each must be non-null when its matching bind method runs; onDestroy sets both back to null.
	 */
	PtDetailsDto activityDetails;
	PtGoodsDetailsDto goodsDetails;
	
	private String itemId; // 商品或者活动Id;
	/**
	 * Stays -1 until onCreate reads the "type" extra; loadDetails treats every value other than 2,
	 * including -1, as an activity.
	 */
	private int detailType = -1; // 1：活动 2商品;

	/**
	 * Picks the request kind by detailType; it is also the reload row's click target, so a retry
	 * repeats the same request with the same itemId.
	 */
	final void loadDetails() {
		if(detailType == 2){
			loadGoodsDetails();
		}else{
			loadActivityDetails();
		}
	}
	
	/**
	 * Builds the goods request from the merchantid and pid string resources plus itemId and hands
	 * it to PtGoodsDetailsTask; a null or empty itemId sends nothing and leaves the screen as it
	 * is.
	 */
	private void loadGoodsDetails(){
		if (itemId != null && !itemId.equals("")) {
			RequestPtGoodsDetailDto ptGoodsDetailDto = new RequestPtGoodsDetailDto();
			ptGoodsDetailDto.setMerchantid(resources.getString(R.string.merchantid));
			ptGoodsDetailDto.setPid(resources.getString(R.string.pid));
			ptGoodsDetailDto.setGoodsid(itemId);
			// The city id is optional: with no saved city the field is simply left unset.
			if (city != null) {
				ptGoodsDetailDto.setCityid(city.getId());
			}
			PtGoodsDetailsTask task = new PtGoodsDetailsTask(this);
			task.execute(ptGoodsDetailDto);
		}
	}
	
	/**
	 * Same as loadGoodsDetails but for an activity: no city is sent, and the id goes in the id
	 * field rather than goodsid.
	 */
	private void loadActivityDetails() {
		if (itemId != null && !itemId.equals("")) {
			RequestPtDetailsDto ptDetailsDto = new RequestPtDetailsDto();
			ptDetailsDto.setMerchantid(resources.getString(R.string.merchantid));
			ptDetailsDto.setPid(resources.getString(R.string.pid));
			ptDetailsDto.setId(itemId);
			PtDetailsTask task = new PtDetailsTask(this);
			task.execute(ptDetailsDto);
		}
	}
	
	/**
	 * Binds the goods layout; needs onCreate to have set resources and callButton, and
	 * goodsDetails to hold the loaded item.
	 */
	final void bindGoodsView() {
		// 商品;
		scrollView = (ScrollView) findViewById(R.id.goodsdetails_scroll);
		goodsDivider = findViewById(R.id.goodsdetails_divider);		
		deliveryAreaView = findViewById(R.id.goodsdetails_ll_deliveryarea); // 配送范围
		deliveryStyleView = findViewById(R.id.goodsdetails_ll_deliverystyle); // 配送方式
		goodsTimeView = findViewById(R.id.goodsdetails_ll_time); // 时间段

		goodsSoldOutText = (TextView) findViewById(R.id.goodsdetails_soldout);
		goodsStyleText = (TextView) findViewById(R.id.goodsdetails_style);
		goodsAreaText = (TextView) findViewById(R.id.goodsdetails_area);
		goodsPeriodText = (TextView) findViewById(R.id.goodsdetails_period);
		goodsGap = findViewById(R.id.goodsdetails_gap);
		shareButton = (Button) findViewById(R.id.gooddetails_share);
		shareButton.setTextColor(APPFactoryApplication.getInstance().getConfig()
				.getSecondTextColor());
		buyButton = (Button) findViewById(R.id.goodsdetails_buy);

		// The share icon comes from the app config; setBounds to its minimum size is needed
		// because setCompoundDrawables draws nothing for a drawable without bounds.
		Drawable drawable = resources.getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getShare().getLeftDrawable());
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		shareButton.setCompoundDrawables(drawable, null, null, null);

		Drawable drawableCar = resources.getDrawable(R.drawable.icon_gouwuche);
		drawableCar.setBounds(0, 0, drawableCar.getMinimumWidth(),
				drawableCar.getMinimumHeight());
		buyButton.setCompoundDrawables(drawableCar, null, null, null);
		buyButton.setOnClickListener(new BuyClickListener(this));
		// goodproperty "1" marks a purchasable item that keeps the buy button and the delivery and
		// time rows; any other value hides all of them in the else branch.
		if ("1".equals(goodsDetails.getGoodproperty())) {
			// goodtype "1" shows a consumption time window, so a start of "09:00" and an end of
			// "18:00" read "09:00至18:00"; other types show delivery scope and style instead.
			if ("1".equals(goodsDetails.getGoodtype())) {
				deliveryAreaView.setVisibility(View.GONE);
				deliveryStyleView.setVisibility(View.GONE);
				goodsPeriodText.setText(goodsDetails.getXiaofeistarttime()
						+ "至" + goodsDetails.getXiaofeiendtime());
			} else {
				goodsTimeView.setVisibility(View.GONE);
				deliveryAreaView.setVisibility(View.GONE);
				goodsAreaText.setText(goodsDetails.getDeliverscope());
				// delivertype is a bit mask: 0x1 adds logistics delivery and 0x2 adds in-store
				// pickup, so 3 yields the text "物流配送、到店自提" and two entries in deliveryType. A
				// non-numeric value makes Integer.valueOf throw NumberFormatException.
				int type = Integer.valueOf(goodsDetails.getDelivertype());
				ArrayList<KeyValueDto> deliveryType = new ArrayList<KeyValueDto>();
				if ((type & 0x1) == 0x1) {
					deliveryAreaView.setVisibility(View.VISIBLE);
					KeyValueDto kv = new KeyValueDto();
					kv.setKey("1");
					kv.setValue("物流配送");
					deliveryType.add(kv);
					goodsStyleText.setText(kv.getValue());
				}
				if ((type & 0x2) == 0x2) {
					KeyValueDto kv = new KeyValueDto();
					kv.setKey("2");
					kv.setValue("到店自提");
					deliveryType.add(kv);
					// Adds the 、 separator only when the 0x1 branch already wrote text, so a mask
					// of 2 alone shows just 到店自提.
					if (goodsStyleText.getText().toString().equals("")) {
						goodsStyleText.setText(kv.getValue());
					} else {
						goodsStyleText.setText(goodsStyleText.getText()
								.toString()
								+ "、"
								+ kv.getValue());
					}
				}
				goodsDetails.setDeliveryType(deliveryType);
			}
			// 商品是否售罄
			if ("1".equals(goodsDetails.getFlag())) {
				// flag "1" means sold out: the sold-out label shows, the time and delivery rows
				// are hidden again, and the buy button is greyed and disabled.
				goodsSoldOutText.setVisibility(View.VISIBLE);
				goodsTimeView.setVisibility(View.GONE);
				deliveryAreaView.setVisibility(View.GONE);
				deliveryStyleView.setVisibility(View.GONE);
				buyButton.setBackgroundColor(Color.parseColor("#a8a8a8"));
				buyButton.setEnabled(false);
			} else {
				goodsSoldOutText.setVisibility(View.GONE);
			}
		} else {
			buyButton.setVisibility(View.GONE);
			goodsSoldOutText.setVisibility(View.GONE);
			goodsTimeView.setVisibility(View.GONE);
			deliveryAreaView.setVisibility(View.GONE);
			deliveryStyleView.setVisibility(View.GONE);
			goodsDivider.setVisibility(View.GONE);
		}
		goodsNameText = (TextView) findViewById(R.id.goodsdetails_name);
		goodsDescText = (TextView) findViewById(R.id.goodsdetails_des);
		goodsNameText.setText(goodsDetails.getGoodsname());
		// Turns the literal four-character text \r\n found in the description into real line
		// breaks.
		goodsDescText.setText(goodsDetails.getGoodsdesc().replace("\\r\\n",
				"\n"));
		goodsPriceText = (TextView) findViewById(R.id.goodsdetails_price);
		String priceString = goodsDetails.getShowprice();
		if (priceString != null && !priceString.equals("")) {
			// Spaces are stripped before display, so "￥ 0.00" becomes "￥0.00" and the zero price
			// row is then hidden.
			priceString = priceString.replace(" ", "");
			goodsPriceText.setText(priceString);
			if (priceString.replace(" ", "").equals("￥0.00")) {
				goodsPriceText.setVisibility(View.GONE);
			}
		}
		goodsOldPriceText = (TextView) findViewById(R.id.goodsdetails_old_price);
		if (goodsDetails.getPrice() != null && !goodsDetails.getPrice().equals("")) {
			priceString = goodsDetails.getPrice();
			priceString = priceString.replace(" ", "");
			goodsOldPriceText.setText(priceString);
			// 对原价进行中间划线效果
			goodsOldPriceText.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			if (priceString.replace(" ", "").equals("￥0.00")) {
				goodsOldPriceText.setVisibility(View.GONE);
			}
		}
		goodsPromotionTimeText = (TextView) findViewById(R.id.goodsdetails_promotion_time);
		// The promotion period shows only when a start time exists, as "start 至 end"; a null or
		// empty start hides the row even if an end time is set.
		if (goodsDetails.getStarttime() != null
				&& !goodsDetails.getStarttime().equals("")) {
			goodsPromotionTimeText.setText(goodsDetails.getStarttime() + " 至 "
					+ goodsDetails.getEndtime());
			goodsPromotionTimeText.setVisibility(View.VISIBLE);
		} else {
			goodsPromotionTimeText.setVisibility(View.GONE);
		}
		goodsGallery = (RelativeLayout) findViewById(R.id.goods_gallery);
		videoImage = (ImageView) findViewById(R.id.vedio_img);
		videoImage.setBackgroundResource(R.drawable.videoimg);
		videoTitleText = (TextView) findViewById(R.id.vedio_title);
		// Without a media URL both the video thumbnail and its title are hidden; otherwise tapping
		// the thumbnail goes to GoodsVideoClickListener.
		if (goodsDetails.getMediaUrl() == null
				|| goodsDetails.getMediaUrl().equals("")) {
			videoImage.setVisibility(View.GONE);
			videoTitleText.setVisibility(View.GONE);
		} else {
			videoTitleText.setText(goodsDetails.getMediaTitle());
			videoImage.setOnClickListener(new GoodsVideoClickListener(this));
		}
		shareButton.setOnClickListener(new ShareGoodsClickListener(this));
		// The pager and indicator are looked up inside goodsGallery, not in the whole window.
		goodsPager = (ViewPager) goodsGallery.findViewById(R.id.pager);
		goodsIndicator = (CirclePageIndicator) goodsGallery
				.findViewById(R.id.indicator);
		// No images hides the whole gallery; a single image keeps the pager but hides the dot
		// indicator, since there is nothing to swipe to.
		if (goodsDetails.getImgs() != null
				&& goodsDetails.getImgs().size() != 0) {
			goodsPager.setAdapter(new ImagePagerAdapter(
					getSupportFragmentManager(), goodsDetails.getImgs()));
			goodsIndicator.setViewPager(goodsPager);
			if (goodsDetails.getImgs().size() == 1) {
				goodsIndicator.setVisibility(View.GONE);
			}
		} else {
			goodsGallery.setVisibility(View.GONE);

		}
		// In goods mode the header call button gets SubbranchClickListener, whereas the activity
		// view wires CallDialogClickListener.
		callButton.setOnClickListener(new SubbranchClickListener(this));
		goodsRichWebView = (WebView) findViewById(R.id.goodsdetails_rich);
		// Colour 0 is fully transparent, letting the page background show through behind the rich
		// description.
		goodsRichWebView.setBackgroundColor(0);
		// 不设Client，则在外部浏览器中打开，设WebViewClient，则，在内部显示，否则需要在页面中添加return false
		if (goodsDetails.getRichdesc() != null
				&& !goodsDetails.getRichdesc().equals("")) {
			// Only a non-empty rich description is loaded; otherwise the WebView stays blank.
			goodsRichWebView.setWebViewClient(new DetailWebViewClient(this));
			goodsRichWebView.loadData(goodsDetails.getRichdesc(), "text/html; charset=UTF-8", null);
		}
	}
	
	/**
	 * Binds the activity layout from activityDetails, following bindGoodsView minus the purchase,
	 * price and delivery parts; here the pager and indicator are looked up in the whole window.
	 */
	final void bindActivityView(){
		scrollView = (ScrollView) findViewById(R.id.goodsdetails_scroll);
		activityGap = findViewById(R.id.activitydetails_gap);
		shareButton = (Button) findViewById(R.id.activitydetails_share);
		shareButton.setTextColor(APPFactoryApplication.getInstance().getConfig()
				.getSecondTextColor());
		Drawable drawable = resources.getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getShare().getLeftDrawable());
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		shareButton.setCompoundDrawables(drawable, null, null, null);

		activityNameText = (TextView) findViewById(R.id.activitydetails_name);
		activityNameText.setText(activityDetails.getName());
		activityDescText = (TextView) findViewById(R.id.activitydetails_des);
		String desc = activityDetails.getDesc();
		// Same literal \r\n to line-break conversion as the goods description.
		desc = desc.replace("\\r\\n", "\n");
		activityDescText.setText(desc);
		activityTimeText = (TextView) findViewById(R.id.activitydetails_time);
		activityTimeText.setText(activityDetails.getDate());
		RelativeLayout activityImage = (RelativeLayout) findViewById(R.id.activitydetails_image);
		activityPager = (ViewPager) findViewById(R.id.pager);
		activityIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		if (activityDetails.getImgs() != null
				&& activityDetails.getImgs().size() != 0) {
			activityPager.setAdapter(new ImagePagerAdapter(
					getSupportFragmentManager(), activityDetails.getImgs()));
			activityIndicator.setViewPager(activityPager);
			if (activityDetails.getImgs().size() == 1) {
				activityIndicator.setVisibility(View.GONE);
			}
		} else {
			activityImage.setVisibility(View.GONE);
		}
		videoImage = (ImageView) findViewById(R.id.vedio_img);
		videoImage.setBackgroundResource(R.drawable.videoimg);
		videoTitleText = (TextView) findViewById(R.id.vedio_title);
		if (activityDetails.getMediaUrl() == null
				|| activityDetails.getMediaUrl().equals("")) {
			videoImage.setVisibility(View.GONE);
			videoTitleText.setVisibility(View.GONE);
		} else {
			videoTitleText.setText(activityDetails.getMediaTitle());
			videoImage.setOnClickListener(new ActivityVideoClickListener(this));
		}
		shareButton.setOnClickListener(new ShareActivityClickListener(this));
		// Activity mode shows a CallDialog built from the phone numbers in activityDetails.
		callButton.setOnClickListener(new CallDialogClickListener(this));
		activityRichWebView = (WebView) findViewById(R.id.activitydetails_rich);
		activityRichWebView.setBackgroundColor(0);
		// 不设Client，则在外部浏览器中打开，设WebViewClient，则，在内部显示，否则需要在页面中添加return false
		if (activityDetails.getRichdesc() != null
				&& !activityDetails.getRichdesc().equals("")) {
			activityRichWebView.setWebViewClient(new LoadingWebViewClient(this));
			activityRichWebView.loadData(activityDetails.getRichdesc(), "text/html; charset=UTF-8", null);
		}		
	}
	
	/**
	 * 获取从配置信息中读取的下载地址;
	 * 
	 * @return 下载地址;
	 */
	final String getDownloadUrl() {
		// Reads the "downloadAppURL" preference through AppUtils2, giving an empty string when it
		// was never saved.
		return AppUtils2.getString(this, "downloadAppURL", "");
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Passes each activity result on to the share dialog's authHandler when one exists, so an
    	// authorisation started from that dialog can finish.
    	super.onActivityResult(requestCode, resultCode, data);
		if (shareDialog.authHandler != null) {
			shareDialog.authHandler.a(requestCode, resultCode,
					data);
		}
    }
	
	@Override
	public void onBackPressed() {
		// Back only calls finish(), without the superclass handling, so no fragment back stack is
		// popped first.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		
		// The type must be known before setContentView, because goods (2) and activity (anything
		// else, default 1) use different layouts and view ids.
		detailType = getIntent().getIntExtra("type", 1);
		
		if (detailType == 2) {
			setContentView(R.layout.goodsdetails);		
			topLayout = (RelativeLayout) findViewById(R.id.goodsdetails_top);
			reloadLayout = (LinearLayout) findViewById(R.id.goodsdetails_reload);
			loadingLayout = (LinearLayout) findViewById(R.id.goodsdetails_ll_dialog);
			returnButton = (ImageButton) findViewById(R.id.goodsdetails_return);
			callButton = (ImageButton) findViewById(R.id.goodsdetails_call);			
		} else {
			setContentView(R.layout.activitydetails);			
			topLayout = (RelativeLayout) findViewById(R.id.activitydetails_top);
			loadingLayout = (LinearLayout) findViewById(R.id.activitydetails_loading);
			reloadLayout = (LinearLayout) findViewById(R.id.activitydetails_reload);
			returnButton = (ImageButton) findViewById(R.id.activitydetails_return);
			callButton = (ImageButton) findViewById(R.id.activitydetails_call);
		}
		
		// resources is assigned only here, after the layout, and the bind and load methods all
		// rely on it.
		resources = getResources();
		topLayout.setBackgroundColor(APPFactoryApplication.getInstance().getConfig()
				.getColor());
		returnButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		
		// handleIntent passes the launching intent to the WeChat SDK, which calls onReq or onResp
		// when the intent carries one of its messages.
		wxApi = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.weixin_appid));
    	wxApi.registerApp(getResources().getString(R.string.weixin_appid));
    	wxApi.handleIntent(getIntent(), this);
    	
		reloadLayout.setOnClickListener(new ReloadClickListener(this));
		returnButton.setOnClickListener(new CloseClickListener(this));
		
		// The item id comes from the "goodsOrActivityId" extra; if it is absent, loadDetails sends
		// no request.
		itemId = getIntent().getStringExtra("goodsOrActivityId");
		detailType = getIntent().getIntExtra("type", 1);
		city = AppUtils2.getCity(this);
		
		callButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		
		// Loading starts last, after itemId, city and resources are set, because the load methods
		// read all three.
		loadDetails();
	}

	@Override
	protected void onDestroy() {
		// Drops the detail DTOs and pager references before the superclass teardown.
		goodsDetails = null;
		goodsPager = null;
		goodsIndicator = null;
		activityPager = null;
		activityIndicator = null;
		activityDetails = null;
		super.onDestroy();
	}
	
	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
		// Maps the WeChat result code to a message string: success, cancel and auth denied each
		// have their own text, and every other code shows the unknown text; the screen then
		// closes.
		int result = 0;
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.errcode_success;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.errcode_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.errcode_deny;
			break;
		default:
			result = R.string.errcode_unknown;
			break;
		}

		Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
		this.finish();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onRestart runs before onStart, so the "orderend" flag is read here before onStart resets
		// it; if it was set while this screen was stopped, the screen closes.
		if (AppUtils2.getBoolean(this.getApplicationContext(), "orderend", false)) {
			this.finish();
		}
		// Otherwise focus and scroll go back to the top of the details.
		if (scrollView != null) {
			scrollView.setFocusable(true);
			scrollView.setFocusableInTouchMode(true);
			scrollView.requestFocus();
			scrollView.scrollTo(0, 0);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Clears the flag each time the screen starts, so only a value saved after this point can
		// close it on the next restart.
		AppUtils2.saveBoolean(this.getApplicationContext(), "orderend", false);
	}
	
}
