/*
 * Shows the detail screen for either a goods item or an activity, chosen by the "type" intent
 * extra, and also receives WeChat SDK callbacks. onCreate picks the layout, styles and wires the
 * header buttons, registers with WeChat, then calls loadDetails. loadDetails builds a request from
 * the item id, the merchant and pid resources and, for goods, the saved city, and runs a load
 * task. The bind methods fill views from goodsDetails or activityDetails, and the listener and
 * WebViewClient classes in this package read those same fields back. The "orderend" preference is
 * cleared in onStart and checked in onRestart to close the screen on return.
 */
package com.elreza.appfactory.dongfangsikala.wxapi;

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
import java.util.List;

public class WXEntryActivity extends FragmentActivity implements IWXAPIEventHandler{

	/**
	 * Stays -1 until onCreate reads the "type" extra. The value 2 means a goods page, and any
	 * other value means an activity page.
	 */
	private int pageType = -1;
	
	private Button shareButton;
	
	private ImageButton callButton;
	
	private Resources resources;
	
	private RelativeLayout topLayout;
	
	private ImageButton returnButton;
	
	LinearLayout loadingLayout;
	
	LinearLayout reloadLayout;
	
	private ScrollView scrollView;
	
	/**
	 * Set from the "goodsOrActivityId" extra. When it is null or empty, loadDetails sends no
	 * request.
	 */
	private String itemId;
	
	/**
	 * Read from AppUtils2.getCity. When it is null, the goods request goes out without a city id.
	 */
	private CityDto city;
	

	/**
	 * Created and registered in onCreate, then handed to each ShareDialog.
	 */
	IWXAPI wxApi;
	
	/**
	 * Assigned only when the goods share listener opens a dialog, and read back in
	 * onActivityResult.
	 */
	ShareDialog shareDialog;
	/**
	 * Passed as it stands into each ShareDialog the share listener creates.
	 */
	com.weibo.sdk.android.c.a ssoHandler;
	
	/**
	 * 点击加载
	 */
	final void loadDetails(){
		// Called from onCreate and from the reload listener. Type 2 loads goods, and everything
		// else (including the default 1) loads an activity.
		if(pageType == 2){
			loadGoodsDetails();
		}else{
			loadActivityDetails();
		}
	}
	
	/**
	 * Description:点击加载，重新加载
	 */
	private void loadGoodsDetails() {
		// With no id this does nothing, so the screen keeps whatever loading or reload views the
		// layout shows.
		if(itemId != null && !itemId.equals("")){
			RequestPtGoodsDetailDto dto = new RequestPtGoodsDetailDto();
			// Merchant and pid come from string resources, not from the intent.
			dto.setMerchantid(resources.getString(R.string.merchantid));
			dto.setPid(resources.getString(R.string.pid));
			dto.setGoodsid(itemId);
			// The city is optional and is added only for goods requests.
			if(city != null){
				dto.setCityid(city.getId());
			}
			// The task is given this activity as its context.
			new PtGoodsDetailsLoadTask(this).execute(dto);
		}
	}
	
	
	private void loadActivityDetails() {
		// Activity requests send the same merchant and pid but carry no city.
		if(itemId != null && !itemId.equals("")){
			RequestPtDetailsDto dto = new RequestPtDetailsDto();
			dto.setMerchantid(resources.getString(R.string.merchantid));
			dto.setPid(resources.getString(R.string.pid));
			dto.setId(itemId);
			new PtDetailsLoadTask(this).execute(dto);
		}
	}
	
	
	/**
	 * Fills the goods layout from goodsDetails and attaches its listeners. goodsDetails must be
	 * non-null, and callButton and resources must already be set by onCreate.
	 */
	final void bindGoodsDetails(){
				// Kept in a field so that onRestart can scroll back to the top.
				scrollView = (ScrollView) findViewById(R.id.goodsdetails_scroll);

				goodsDivider = findViewById(R.id.goodsdetails_divider);
				deliveryAreaLayout = findViewById(R.id.goodsdetails_ll_deliveryarea);
				deliveryStyleLayout = findViewById(R.id.goodsdetails_ll_deliverystyle);
				timeLayout = findViewById(R.id.goodsdetails_ll_time);
				soldOutView = (TextView) findViewById(R.id.goodsdetails_soldout);
				styleView = (TextView) findViewById(R.id.goodsdetails_style);
				areaView = (TextView) findViewById(R.id.goodsdetails_area);
				periodView = (TextView) findViewById(R.id.goodsdetails_period);

				goodsGap = findViewById(R.id.goodsdetails_gap);
				
				
				shareButton = (Button) findViewById(R.id.gooddetails_share);
				shareButton.setTextColor(APPFactoryApplication.getInstance().getConfig().getSecondTextColor());
				

				buyButton = (Button) findViewById(R.id.goodsdetails_buy);

				//分享按钮的背景动态设置
				Drawable shareDrawable = resources.getDrawable(APPFactoryApplication.getInstance().getConfig().getShare().getLeftDrawable());
				// setCompoundDrawables draws nothing without bounds, so the minimum size is
				// applied first.
				shareDrawable.setBounds(0, 0, shareDrawable.getMinimumWidth(),
						shareDrawable.getMinimumHeight());
				shareButton.setCompoundDrawables(shareDrawable, null, null, null);

				Drawable buyDrawable = resources.getDrawable(R.drawable.icon_gouwuche);//抢购
				buyDrawable.setBounds(0, 0, buyDrawable.getMinimumWidth(),
						buyDrawable.getMinimumHeight());
				buyButton.setCompoundDrawables(buyDrawable, null, null, null);
					
				buyButton.setOnClickListener(new GoodsBuyClickListener(this));
				
			// Goodproperty "1" marks a purchasable item. Any other value hides the buy button, the
			// sold-out label, the time and delivery rows and the divider (see the else branch).
			if("1".equals(goodsDetails.getGoodproperty())){
				
				// Goodtype "1" is a service item: it shows its consumption period and hides both
				// delivery rows. Any other goodtype is treated as a physical item.
				if ("1".equals(goodsDetails.getGoodtype())) {
					//服务品
					
					deliveryAreaLayout.setVisibility(View.GONE);
					deliveryStyleLayout.setVisibility(View.GONE);
					periodView.setText(goodsDetails.getXiaofeistarttime() + "至"+ goodsDetails.getXiaofeiendtime());
				}else {
					//实物品		
					
					timeLayout.setVisibility(View.GONE);
					deliveryAreaLayout.setVisibility(View.GONE);
					areaView.setText(goodsDetails.getDeliverscope());
					
					
			    	// Delivertype is a bit field. For example, "1" gives shipping only and shows
			    	// the area row, "2" gives pickup only, and "3" gives "物流配送、到店自提" with keys "1"
			    	// and "2".
			    	int flag = Integer.valueOf(goodsDetails.getDelivertype());
			    	List<KeyValueDto> values = new ArrayList<KeyValueDto>();
			    	
			    	if ((flag & 1 ) == 1) {
			    		deliveryAreaLayout.setVisibility(View.VISIBLE);
			    		KeyValueDto v = new KeyValueDto();
			    		v.setKey("1");
			    		v.setValue("物流配送");
			    		values.add(v);
			    		styleView.setText(v.getValue());
					}
			    	
			    	if ((flag & 2 ) == 2) {
			    		KeyValueDto v = new KeyValueDto();
			    		v.setKey("2");
			    		v.setValue("到店自提");
			    		values.add(v);
			    		// The separator "、" is added only when the shipping bit has already
			    		// written text.
			    		if (styleView.getText().toString().equals("")) {
			    			styleView.setText(v.getValue());
						}else {
							styleView.setText(styleView.getText().toString() + "、" + v.getValue());
						}
			    		
					}
			    	
			    	// The chosen options travel inside goodsDetails, which the buy listener puts
			    	// into the intents it starts.
			    	goodsDetails.setDeliveryType(values);
				}
				
			    // Flag "1" marks the item as sold out. It shows the label, hides the time and
			    // delivery rows, and turns the buy button grey and disables it.
			    if("1".equals(goodsDetails.getFlag())){
			    	soldOutView.setVisibility(View.VISIBLE);
			    	timeLayout.setVisibility(View.GONE);
					deliveryAreaLayout.setVisibility(View.GONE);
					deliveryStyleLayout.setVisibility(View.GONE);
					
			    	//抢光
			    	buyButton.setBackgroundColor(Color.parseColor("#a8a8a8"));
			    	buyButton.setEnabled(false);
			    }else{
			    	soldOutView.setVisibility(View.GONE);
			    }
			}else{
				buyButton.setVisibility(View.GONE);
				soldOutView.setVisibility(View.GONE);
				timeLayout.setVisibility(View.GONE);
				deliveryAreaLayout.setVisibility(View.GONE);
				deliveryStyleLayout.setVisibility(View.GONE);
				goodsDivider.setVisibility(View.GONE);
			}

				goodsNameView = (TextView) findViewById(R.id.goodsdetails_name);
				goodsDescView = (TextView) findViewById(R.id.goodsdetails_des);

				goodsNameView.setText(goodsDetails.getGoodsname());
				/*
				 * 设置商品详情的描述
				 */
				goodsDescView.setText(goodsDetails.getGoodsdesc().replace("\\r\\n", "\n"));

				priceView = (TextView) findViewById(R.id.goodsdetails_price);
				// Null or empty leaves the price view as laid out. Otherwise spaces are stripped,
				// so "￥ 0.00" becomes "￥0.00" and the view is hidden.
				String price = goodsDetails.getShowprice();
				if(price != null && !price.equals("")){
					price = price.replace(" ", "");
				    priceView.setText(price);
				    //去掉空格
					if (price.replace(" ", "").equals("￥0.00")) {
			    		priceView.setVisibility(View.GONE);
			    	}
				}
				

				oldPriceView = (TextView) findViewById(R.id.goodsdetails_old_price);
				if(goodsDetails.getPrice() != null && !goodsDetails.getPrice().equals("")){
					String oldPrice=goodsDetails.getPrice().replace(" ", "");
					oldPriceView.setText(oldPrice);
					// setFlags replaces every paint flag, so anti-aliasing is combined back in
					// alongside the strike-through.
					oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
					//去掉空格
					if (oldPrice.replace(" ", "").equals("￥0.00")) {
						oldPriceView.setVisibility(View.GONE);
			    	}
				}
				promotionTimeView = (TextView) findViewById(R.id.goodsdetails_promotion_time);
				// The range is hidden only when there is no start time. The end time is appended
				// without being checked.
				if(goodsDetails.getStarttime() == null || goodsDetails.getStarttime().equals("")){
					promotionTimeView.setVisibility(View.GONE);
				}else{
					promotionTimeView.setText(goodsDetails.getStarttime() + " 至 " + goodsDetails.getEndtime());
					promotionTimeView.setVisibility(View.VISIBLE);
				}

				galleryLayout = (RelativeLayout) findViewById(R.id.goods_gallery);

				videoImage = (ImageView) findViewById(R.id.vedio_img);
				videoImage.setBackgroundResource(R.drawable.videoimg);
				videoTitleView = (TextView) findViewById(R.id.vedio_title);

				
				// Without a media URL the video thumbnail and title are hidden. Otherwise a click
				// on the thumbnail opens the full-screen player.
				if (goodsDetails.getMediaUrl() == null
						|| goodsDetails.getMediaUrl().equals("")) {
					videoImage.setVisibility(View.GONE);
					videoTitleView.setVisibility(View.GONE);
				} else {
					videoTitleView.setText(goodsDetails.getMediaTitle());
					videoImage.setOnClickListener(new VideoPlayClickListener(this));
				}

			       //设置分享按钮事件处理
		        shareButton.setOnClickListener(new ShareGoodsClickListener(this));
				
				// The pager and indicator are looked up inside the gallery layout rather than the
				// whole window.
				galleryPager = (ViewPager) galleryLayout
						.findViewById(R.id.pager);
				galleryIndicator = (CirclePageIndicator) galleryLayout
						.findViewById(R.id.indicator);

				// With no images the whole gallery is hidden. With exactly one image only the dot
				// indicator is hidden.
				if (goodsDetails.getImgs() != null
						&& goodsDetails.getImgs().size() != 0) {
					ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(),
							goodsDetails.getImgs());
					galleryPager.setAdapter(adapter);
					galleryIndicator.setViewPager(galleryPager);
					if(goodsDetails.getImgs().size() == 1){
						galleryIndicator.setVisibility(View.GONE);
					}
				} else {
					galleryLayout.setVisibility(View.GONE);
				}

				// On goods pages the call button lists branch phones rather than the activity
				// phones.
				callButton.setOnClickListener(new SubbranchCallClickListener(this));
				
				goodWebView = (WebView) findViewById(R.id.goodsdetails_rich);
				goodWebView.setBackgroundColor(0x00000000); // 设置背景色
				// Only non-empty rich text gets loaded together with the client that reveals it.
				// Otherwise goodsGap keeps its layout visibility.
				if (goodsDetails.getRichdesc() != null && !goodsDetails.getRichdesc().equals("")) {
					goodWebView.setWebViewClient(new GoodsPageWebViewClient(this));

					goodWebView.loadData(goodsDetails.getRichdesc(),"text/html; charset=UTF-8", null);
			    }
	}
	
	
	
	/**
	 * Read by bindGoodsDetails and by the goods listeners, and set to null in onDestroy.
	 */
	PtGoodsDetailsDto goodsDetails;
	
	
	private TextView activityNameView;
	private TextView activityDescView;
	private TextView activityTimeView;
	private ViewPager activityPager;
	private CirclePageIndicator activityIndicator;
	/**
	 * Read by bindActivityDetails and the call listener, and set to null in onDestroy.
	 */
	PtDetailsDto activityDetails;
	/**
	 * This field and activityGap are package-visible so that ActivityPageWebViewClient can swap
	 * their visibility.
	 */
	WebView activityWebView;
	View activityGap;
	
	View goodsGap;
	
	private TextView styleView;
	private TextView areaView;
	private TextView periodView;
	private TextView soldOutView;
	private View timeLayout;
	private View deliveryStyleLayout;
	private View deliveryAreaLayout;
	private View goodsDivider; 
	private RelativeLayout galleryLayout;
	private ImageView videoImage;
	private TextView videoTitleView;
	WebView goodWebView;
	private TextView goodsNameView;
	private TextView goodsDescView;
	private TextView priceView;
	private Button buyButton;
	private ViewPager galleryPager;
	private CirclePageIndicator galleryIndicator;
	private TextView promotionTimeView;
	private TextView oldPriceView;
	
	/**
	 * Fills the activity layout from activityDetails, which must be non-null. callButton and
	 * resources must already be set by onCreate.
	 */
	final void bindActivityDetails(){
		    // The same scroll id is looked up as for goods, and onRestart skips scrolling when
		    // this lookup returns null.
		    scrollView = (ScrollView) findViewById(R.id.goodsdetails_scroll);
			activityGap = findViewById(R.id.activitydetails_gap);
			
			/**
			 * 分享按钮
			 */
			shareButton = (Button) findViewById(R.id.activitydetails_share);
			shareButton.setTextColor(APPFactoryApplication.getInstance().getConfig().getSecondTextColor());
			
			//分享按钮的背景动态设置
			Drawable shareDrawable = resources.getDrawable(APPFactoryApplication.getInstance().getConfig().getShare().getLeftDrawable());
			shareDrawable.setBounds(0, 0, shareDrawable.getMinimumWidth(),
			shareDrawable.getMinimumHeight());
			shareButton.setCompoundDrawables(shareDrawable, null, null, null);

			activityNameView = (TextView) findViewById(R.id.activitydetails_name);
			activityNameView.setText(activityDetails.getName());
			activityDescView = (TextView) findViewById(R.id.activitydetails_des);
			// Literal backslash-r-backslash-n sequences become real line breaks, as in the goods
			// description.
			String desc = activityDetails.getDesc().replace("\\r\\n", "\n");
			activityDescView.setText(desc);
			activityTimeView = (TextView) findViewById(R.id.activitydetails_time);
			activityTimeView.setText(activityDetails.getDate());
			
			RelativeLayout imageLayout = (RelativeLayout) findViewById(R.id.activitydetails_image);
			activityPager = (ViewPager) findViewById(R.id.pager);
			activityIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
			// With no images the image block is hidden. With a single image the indicator is
			// hidden.
			if (activityDetails.getImgs() != null
					&& activityDetails.getImgs().size() != 0) {
				ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(),
						activityDetails.getImgs());
				activityPager.setAdapter(adapter);
				activityIndicator.setViewPager(activityPager);
				
				if(activityDetails.getImgs().size() == 1){
					activityIndicator.setVisibility(View.GONE);
				}
			} else {
				imageLayout.setVisibility(View.GONE);
			}
			
			//设置视频浏览图片与title
			videoImage = (ImageView) findViewById(R.id.vedio_img);
			videoImage.setBackgroundResource(R.drawable.videoimg);
			
			videoTitleView = (TextView) findViewById(R.id.vedio_title);
			// Without a media URL the video row is hidden. Otherwise the thumbnail click opens the
			// video.
			if (activityDetails.getMediaUrl() == null
					|| activityDetails.getMediaUrl().equals("")) {
				videoImage.setVisibility(View.GONE);
				videoTitleView.setVisibility(View.GONE);
			} else {
				videoTitleView.setText(activityDetails.getMediaTitle());
				videoImage.setOnClickListener(new VideoOpenListener(this));
			}

			//分享按钮设置事件监听
	        shareButton.setOnClickListener(new ShareActivityClickListener(this));

			//拨电话
		    callButton.setOnClickListener(new ActivityCallClickListener(this));
		             
			activityWebView = (WebView) findViewById(R.id.activitydetails_rich);
			
			activityWebView.setBackgroundColor(0x00000000); // 设置背景色
			// The WebView is loaded only for non-empty rich text. Its client then shows the
			// WebView and hides activityGap.
			if (activityDetails.getRichdesc() != null && !activityDetails.getRichdesc().equals("")) {
				activityWebView.setWebViewClient(new ActivityPageWebViewClient(this));
                
				activityWebView.loadData(activityDetails.getRichdesc(),"text/html; charset=UTF-8", null);
		      }


	}
	
	/**
	 * Returns the saved "downloadAppURL" preference, or "" when it is absent. The goods share uses
	 * it as the link.
	 */
	final String getDownloadUrl(){
		return AppUtils2.getString(this, "downloadAppURL", "");
	}

	/**
	 * Passes the result on to the share dialog's auth handler when that handler exists.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (shareDialog.authHandler != null) {
			shareDialog.authHandler.a(requestCode, resultCode, data);
		}

		 
	}

	@Override
	public void onBackPressed() {
		// Finishes directly instead of relying on the default back handling.
		finish();
		
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing "type" extra defaults to 1, which gives the activity layout.
		pageType = getIntent().getIntExtra("type", 1);
		// Both branches fill the same five header fields, so the code after this point does not
		// need to check the page type.
		if(pageType == 2){
			setContentView(R.layout.goodsdetails);
			
			topLayout = ((RelativeLayout) findViewById(R.id.goodsdetails_top));
			reloadLayout = ((LinearLayout) findViewById(R.id.goodsdetails_reload));
			loadingLayout = ((LinearLayout)findViewById(R.id.goodsdetails_ll_dialog));
			returnButton = ((ImageButton) findViewById(R.id.goodsdetails_return));
			callButton = ((ImageButton) findViewById(R.id.goodsdetails_call));
		}else{
			setContentView(R.layout.activitydetails);
			topLayout = ((RelativeLayout) findViewById(R.id.activitydetails_top));
			loadingLayout = ((LinearLayout)findViewById(R.id.activitydetails_loading));
			reloadLayout = ((LinearLayout)findViewById(R.id.activitydetails_reload));
			returnButton =  ((ImageButton) findViewById(R.id.activitydetails_return));
			callButton = ((ImageButton) findViewById(R.id.activitydetails_call));
		}


		
		// Must be set before the config drawables below are loaded and before loadDetails and the
		// bind methods run.
		resources = getResources();
		
		
		//返回键
		topLayout.setBackgroundColor(APPFactoryApplication.getInstance().getConfig().getColor());
		returnButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig().getTopBtn().getBackground()));
		
		//微信
        wxApi = WXAPIFactory.createWXAPI(WXEntryActivity.this, getResources().getString(R.string.weixin_appid));
        wxApi.registerApp(getResources().getString(R.string.weixin_appid));
        wxApi.handleIntent(getIntent(), this);
        
        //事件绑定
		reloadLayout.setOnClickListener(new ActivityReloadClickListener(this));

		returnButton.setOnClickListener(new ActivityBackClickListener(this));

		itemId = getIntent().getStringExtra("goodsOrActivityId");
		pageType = getIntent().getIntExtra("type", 1);
		city = AppUtils2.getCity(this);
		//按钮背景动态化
		callButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig().getTopBtn().getBackground()));
		
		//加载视图
		loadDetails();
	}
	
	@Override
	protected void onDestroy() {
		// Releases the loaded data and pager references when the screen is destroyed.
		galleryPager = null;
		activityPager = null;
		goodsDetails = null;
		activityDetails = null;
		galleryIndicator = null;
		activityIndicator = null;
		super.onDestroy();
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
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
	        // The screen is closed whatever the result code was.
	        finish();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		
		if (AppUtils2.getBoolean(getApplicationContext(), "orderend", false)) {
			finish();
		}
		
		// Requesting focus on the scroll view and scrolling to 0,0 returns the page to its top.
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
		// Resetting the flag on every start means that only a value set while this screen was
		// stopped can close it in onRestart.
		AppUtils2.saveBoolean(getApplicationContext(), "orderend", false);
	}

	
}
