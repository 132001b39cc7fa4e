/*
 * Shows a share screen for a shop item passed in the intent. onCreate reads the extras and styles
 * the top bar. onResume builds the prefilled text, image and counter once, and for type "9996"
 * initSinaShare either reuses a stored token or starts authorization. Send taps go through onClick
 * to publishWeibo, and sendCount blocks repeat posts until a publish task resets it. The helper
 * classes in this package work by reading and writing this class's package-private fields.
 */
package com.elreza.appfactory.share;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cache.util.StorageDirs;
import com.weibo.sdk.android.a_2;
import com.weibo.sdk.android.b_2;
import com.elreza.appfactory.bean.ShareContentBean;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.malayouhuo.R;

import java.io.File;

/**
 * 分享view
 */
public class ShareActivity extends Activity implements View.OnClickListener {

	/**
	 * Uses the "wowoPrefs" file: SinaAuthListener stores "uid" here, and NameResponseListener
	 * stores "sina_name" through prefsEditor.
	 */
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	// 字数显示
	TextView limitText;

	// 分享内容文本框
	EditText contentEdit;
	/**
	 * Disabled when the text exceeds 140 characters; at 140 or fewer it is re-enabled only if
	 * authorized is true.
	 */
	Button sendButton;

	// 分享图片
	private ImageView shareImage;
	// 图片挂件
	private ImageView paperClip;

	// accesstoken
	a_2 accessToken;

	// 新浪认证信息
	private b_2 authInfo;
	// 返回按钮
	private ImageButton returnButton;

	private TextView nameText;

	// 微博api
	com.weibo.sdk.android.a.a weiboApi;

	// weibosdk
	com.weibo.sdk.android.c.a ssoHandler;

	// 是否已认证
	boolean authorized = false;

	// 发帖数量
	int sendCount = 0;

	/**
	 * 消息
	 */
	Handler handler = null;

	// 是否微博分享
	private boolean weiboShare;

	// 分享类型
	private String shareType;
	// 分享图文内容
	private String content;
	// 分享图片path
	private String picPath;
	// 分享图文内容bean
	private ShareContentBean contentBean;
	// bitmap
	private Bitmap bitmap;
	
	private RelativeLayout topLayout;
	
	/**
	 * The handler exists before onCreate, so NameResponseListener has a target to post to.
	 */
	public ShareActivity() {
		handler = new ShareHandler(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 分享页面
		setContentView(R.layout.share_mblog_view);
		// initShareView reads contentBean without a null check, so the "com.elreza.groupbuydetail"
		// extra must be present.
		Intent intent = getIntent();
		//分享类型
		shareType = intent.getStringExtra("com.elreza.sharetype");
		//商户团购详情信息
		contentBean = intent.getParcelableExtra("com.elreza.groupbuydetail");
		topLayout=(RelativeLayout)findViewById(R.id.share_top);
		topLayout.setBackgroundColor(APPFactoryApplication.getInstance().getConfig().getColor());
		sendButton = (Button) findViewById(R.id.share_send);
		sendButton.setBackgroundDrawable(getResources().getDrawable(
				APPFactoryApplication.getInstance().getConfig().getTopBtn()
						.getBackground()));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		shareImage = null;
		// The bitmap is recycled only once the activity is destroyed, because shareImage displays
		// it until then.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 只在第一次显示时初始化，保留用户编辑的内容和认证状态
		if (contentEdit == null) {
			// contentEdit is assigned only inside initShareView, which makes it the first-run
			// marker; returning from another screen such as authorization also passes through
			// onResume.
			initShareView();
		}
	}

	/**
	 * 分享view
	 */
	private void initShareView() {
		// The shop name appears twice, first as a #tag#, then with the item kind and the bracketed
		// title; a non-empty url and then a non-null weibo name are appended, e.g.
		// "...【T】下载地址U@W".
		String text = "#" + contentBean.getShopname() + "#发现"
				+ contentBean.getShopname() + "这个"
				+ contentBean.getGoodsOrActivity()+ "很不错，你也来看看吧！【" + contentBean.getTitle()
				+ "】";
		
		if (contentBean.getUrl() != null && !contentBean.getUrl().equals("")) {
			text += "下载地址"+contentBean.getUrl();
		}
		if (contentBean.getWeiboname() != null) {
			text = text + "@" + contentBean.getWeiboname();
		}
		// 如果图片存在
		if (contentBean.getPicPath() != null && !contentBean.getPicPath().equals("")) {
			File sdcard = StorageDirs.getDir(this.getApplicationContext(),
					"pictures");
			String fileName = StorageDirs.toFileName(contentBean
					.getPicPath());
			// The picture is read from the "pictures" cache directory under its toFileName name
			// plus ".0"; decodeFile returns null when the file is missing, which later hides both
			// image views.
			picPath = sdcard.getPath() + File.separator + fileName + ".0";
			bitmap = BitmapFactory.decodeFile(picPath);
		}else{
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		}
		
		// 如果是微博分享
		if ("9996".equals(shareType)) {
			// Only "9996" turns on Weibo sharing; "9992" just fills the text, and any other type
			// leaves content null, so sending does nothing.
			weiboShare = true;
			content = text;
			
		} else if ("9992".equals(shareType)) {
			// app分享
			content = text;
		}
		// 初始化新浪认证
		authInfo = b_2.a(getResources().getString(
				R.string.consumer_key), getResources().getString(
				R.string.consumer_secret));
		prefs = getSharedPreferences("wowoPrefs", MODE_PRIVATE);
		prefsEditor = prefs.edit();

		limitText = (TextView) findViewById(R.id.text_limit);
		shareImage = (ImageView) findViewById(R.id.share_img);
		paperClip = (ImageView) findViewById(R.id.share_paper_clip);

		sendButton.setOnClickListener(this);
		contentEdit = (EditText) findViewById(R.id.share_text);
		contentEdit.setText(content);

		returnButton = (ImageButton) findViewById(R.id.share_return);
		returnButton.setBackgroundDrawable(getResources().getDrawable(
				APPFactoryApplication.getInstance().getConfig().getTopBtn()
						.getBackground()));
		nameText = (TextView) findViewById(R.id.share_name);

		// 返回按钮
		returnButton.setOnClickListener(new FinishClickListener(this));
		// 显示字数
		int count = contentEdit.length();
		// This repeats CharCountWatcher's calculation once, because the watcher is attached after
		// setText and never sees the initial text.
		if (count <= 140) {
			count = 140 - count;

			limitText.setTextColor(getResources().getColor(R.color.gray2));

			if (!sendButton.isEnabled() && authorized) {
				sendButton.setEnabled(true);
			}
		} else {
			count = 0;
			if (sendButton.isEnabled()) {
				sendButton.setEnabled(false);
			}
		}

		limitText.setText("您还可以输入" + String.valueOf(count) + "字");
		contentEdit.addTextChangedListener(new CharCountWatcher(this));
		// 有图片则显示，没有则自动隐藏
		if (bitmap==null) {
			shareImage.setVisibility(View.GONE);
			paperClip.setVisibility(View.GONE);
		} else {
			shareImage.setVisibility(View.VISIBLE);
			shareImage.setImageBitmap(bitmap);
		}
		
		contentEdit.requestFocus();
		contentEdit.setSelection(contentEdit.length());
		if (weiboShare) {
			// 初始化新浪分享
			initSinaShare();
		}
	}

	/**
	 * 初始化新浪分享
	 */
	private void initSinaShare() {
		nameText.setText(getResources().getString(R.string.title_share_sina));
		try {
			Class.forName("com.weibo.sdk.android.c.a");
		} catch (ClassNotFoundException e) {
			Log.i("sinasdk", "com.weibo.sdk.android.sso.SsoHandler not found");
		}
		// 从sdk获取AccessToken
		accessToken = com.weibo.sdk.android.b.a.a(this);
		prefs = getSharedPreferences("wowoPrefs", MODE_PRIVATE);
		// When the stored token's a() check passes, weiboApi is built at once; otherwise
		// startSsoAuth begins authorization with SinaAuthListener as the callback.
		if (accessToken.a()) {
			b_2.f = com.weibo.sdk.android.d.b.a(this);
			try {
				Class.forName("com.weibo.sdk.android.a.c");
			} catch (ClassNotFoundException e) {
				Log.i("sinasdk", "com.weibo.sdk.android.api.WeiboAPI not found");
			}
			weiboApi = new com.weibo.sdk.android.a.a(accessToken);
			authorized = true;
		} else {
			authorized = false;
			startSsoAuth();
		}
		prefs.getString("sina_name", "");
		// A missing or empty uid makes parseLong throw, which is caught, so no name lookup is
		// sent; a stored uid such as "12345" is looked up with a NameResponseListener.
		String uid = prefs.getString("uid", "");
		// 重新从sdk获取AccessToken
		accessToken = com.weibo.sdk.android.b.a.a(this);
		try {
			Long id = Long.parseLong(uid);
			com.weibo.sdk.android.a.b api = new com.weibo.sdk.android.a.b(
					accessToken);
			api.a(id, new NameResponseListener(this));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 开启sso认证
	 */
	private void startSsoAuth() {
		// A new handler is made on each call, and onActivityResult forwards results to whichever
		// was made last.
		ssoHandler = new com.weibo.sdk.android.c.a(this, authInfo);
		ssoHandler.a(new SinaAuthListener(this));
	}

	/**
	 * 微博发帖
	 */
	private void publishWeibo() {
		// picPath is null when the bean had no picture path; the reply goes to PublishListener,
		// whose tasks reset sendCount.
		weiboApi.a(content, picPath, "", "", new PublishListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// sso 授权回调
		if (weiboShare) {
			if (ssoHandler != null) {
				ssoHandler.a(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void onClick(View view) {

		if (view == sendButton) {

			content = contentEdit.getText().toString();

			// Empty text is ignored. Without authorization a tap restarts authorization. Otherwise
			// the first tap posts and sets sendCount to 1, and later taps only show a toast until
			// PublishSuccessTask or PublishFailTask resets it to 0.
			if (!TextUtils.isEmpty(content)) {
				if (weiboShare) {
					if (!authorized) {
						// 未认证（如取消了认证）时重新认证
						startSsoAuth();
					} else if (sendCount < 1) {
						publishWeibo();
						sendCount++;
					} else {
						AppUtils.showCenterToast(getApplicationContext(),
								"正在发布请稍后...", Toast.LENGTH_SHORT);
					}
				}
			}
		}
	}
}
