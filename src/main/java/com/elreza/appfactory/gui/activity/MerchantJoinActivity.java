/*
 * Shows the franchise-join screen. MerchantJoinLoadTask fetches the join data, showMerchantJoin
 * fills the title, description, gallery and call button from merchantJoin, and onClick handles
 * return, reload and call. The gallery reuses MerchantIntroduceActivity.showGallery, so an empty
 * image list hides the join image block.
 */
package com.elreza.appfactory.gui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.MerchantJoinDto;
import com.elreza.appfactory.dto.RequestMerchantJoinDto;
import com.elreza.appfactory.gui.widget.CallDialog;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;

/**
 * 招商加盟
 */
public class MerchantJoinActivity extends FragmentActivity implements OnClickListener {

	View loadingView;

	LinearLayout reloadLayout;

	/**
	 * Must be set before showMerchantJoin runs, and the call click reads its phones directly.
	 */
	MerchantJoinDto merchantJoin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.merchantjoin);
		((RelativeLayout) findViewById(R.id.join_top)).setBackgroundColor(APPFactoryApplication.getInstance()
				.getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.join_return);
		returnButton.setBackgroundDrawable(getResources().getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(this);
		String title = getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.join_title)).setText(title != null ? title : "招商加盟");
		loadingView = findViewById(R.id.join_loading);
		reloadLayout = (LinearLayout) findViewById(R.id.join_reload);
		reloadLayout.setOnClickListener(this);
		// The reload view re-enters this method, building a new request with the current session
		// id.
		loadMerchantJoin();
	}

	private void loadMerchantJoin() {
		RequestMerchantJoinDto param = new RequestMerchantJoinDto();
		param.setMerchantid(getString(R.string.merchantid));
		param.setPid(getString(R.string.pid));
		param.setSessionid(SessionStore.getCurrentValue());
		new MerchantJoinLoadTask(this).execute(param);
	}

	/**
	 * 显示加盟信息
	 */
	final void showMerchantJoin() {
		((TextView) findViewById(R.id.join_leaguetitle)).setText(merchantJoin.getLeaguetitle());
		((TextView) findViewById(R.id.join_desc)).setText(merchantJoin.getDesc());
		MerchantIntroduceActivity.showGallery(this, R.id.join_image, R.id.join_pager, R.id.join_indicator,
				merchantJoin.getImgs());
		// Null or empty phones hide the call view; its listener is still set, but a GONE view
		// receives no taps.
		if (merchantJoin.getPhones() == null || merchantJoin.getPhones().size() == 0) {
			findViewById(R.id.join_call).setVisibility(View.GONE);
		}
		// 加盟信息加载后才响应拨打电话
		findViewById(R.id.join_call).setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.join_return:
			finish();
			break;
		case R.id.join_reload:
			loadMerchantJoin();
			break;
		case R.id.join_call:
			// CallDialog receives the phone list as loaded; this path is reachable only after
			// showMerchantJoin has attached the listener.
			new CallDialog(this, merchantJoin.getPhones()).show();
			break;
		}
	}
}
