/*
 * Picks the start path based on whether a city has been saved. With a city, it shows a modal
 * loading dialog and runs SplashConfigTask. Without one, it opens AdvertisementActivity at once
 * and runs SplashPrefetchTask behind it. Both tasks get the same request built from the merchantid
 * and pid string resources, and push work is started before either branch.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.dto.RequestConfigDto;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils2;

/**
 * 闪屏页：选择过城市时加载配置后进入首页，首次启动时进入引导页并在后台登录、下载配置
 */
public class SplashActivity extends Activity {

	/**
	 * Null until a city has been chosen; that null is what selects the first-launch branch in
	 * onCreate.
	 */
	CityDto city;

	Resources resources;

	private ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		resources = getResources();
		city = AppUtils2.getCity(this);
		// 开启推送服务，绑定结果回调到MyPushMessageReceiver
		PushManager.startWork(getApplicationContext(), PushConstants.LOGIN_TYPE_API_KEY,
				resources.getString(R.string.push_api_key));

		RequestConfigDto request = new RequestConfigDto();
		request.setMerchantid(resources.getString(R.string.merchantid));
		request.setPid(resources.getString(R.string.pid));
		if (city != null) {
			loadingDialog = ProgressDialog.show(this, null, resources.getString(R.string.loading), true);
			new SplashConfigTask(this).execute(request);
		} else {
			startActivity(new Intent(this, AdvertisementActivity.class));
			new SplashPrefetchTask(this).execute(request);
		}
	}

	void hideLoadingDialog() {
		// The null check covers the no-city branch, where no dialog is ever created. isShowing
		// avoids dismissing a dialog that is already closed.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
}
