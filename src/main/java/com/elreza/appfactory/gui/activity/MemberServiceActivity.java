/*
 * Shows a member-service page whose texts and images come from the server. onCreate themes the top
 * bar, wires the buttons and calls loadMemberService, which starts a MemberServiceTask. That task
 * stores the reply in memberService and calls showMemberService, or reveals reloadLayout on
 * failure. Tapping reloadLayout repeats the load, and the apply button opens the apply or login
 * screen depending on a saved login flag.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.ImageDto;
import com.elreza.appfactory.dto.MemberServiceDto;
import com.elreza.appfactory.dto.RequestMemberServiceDto;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils2;
import com.image.loader.ImageLoader;

import java.util.List;

/**
 * 会员服务：服务介绍、申请说明和申请会员按钮
 */
public class MemberServiceActivity extends Activity implements View.OnClickListener {

	View loadingView;

	LinearLayout reloadLayout;

	/**
	 * Set by MemberServiceTask just before it calls showMemberService; null until the first load
	 * succeeds.
	 */
	MemberServiceDto memberService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.memberservice);
		((RelativeLayout) findViewById(R.id.memberservice_top)).setBackgroundColor(APPFactoryApplication
				.getInstance().getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.memberservice_return);
		returnButton.setBackgroundDrawable(getResources().getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(new ReturnClickListener(this));
		// The caller may pass a title; without one the page falls back to a fixed default.
		String title = getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.memberservice_title)).setText(title != null ? title : "会员服务");
		loadingView = findViewById(R.id.memberservice_loading);
		reloadLayout = (LinearLayout) findViewById(R.id.memberservice_reload);
		reloadLayout.setOnClickListener(this);
		findViewById(R.id.memberservice_apply).setOnClickListener(this);
		loadMemberService();
	}

	/**
	 * Each call builds a fresh request from the ids in string resources plus the current session
	 * value, so a retry sends whatever session value is current at that moment.
	 */
	private void loadMemberService() {
		RequestMemberServiceDto request = new RequestMemberServiceDto();
		request.setMerchantid(getString(R.string.merchantid));
		request.setPid(getString(R.string.pid));
		request.setSessionid(SessionStore.getCurrentValue());
		new MemberServiceTask(this).execute(request);
	}

	/**
	 * Requires memberService to be non-null; the two image groups fill separate layouts from
	 * getImgs and getImgs2.
	 */
	final void showMemberService() {
		((TextView) findViewById(R.id.memberservice_servicetitle)).setText(memberService.getServicetitle());
		((TextView) findViewById(R.id.memberservice_servicedesc)).setText(memberService.getServicedesc());
		((TextView) findViewById(R.id.memberservice_applytitle)).setText(memberService.getApplytitle());
		((TextView) findViewById(R.id.memberservice_applydesc)).setText(memberService.getApplydesc());
		showImages((LinearLayout) findViewById(R.id.memberservice_images), memberService.getImgs());
		showImages((LinearLayout) findViewById(R.id.memberservice_applyimages), memberService.getImgs2());
	}

	private void showImages(LinearLayout layout, List<ImageDto> images) {
		// Cleared first so that a reload replaces the images instead of appending to them; a null
		// list leaves the layout empty.
		layout.removeAllViews();
		if (images == null) {
			return;
		}
		for (ImageDto image : images) {
			ImageView view = new ImageView(this);
			layout.addView(view);
			// The view is attached before loading starts; the loader gets 320 by 206 dip,
			// converted to pixels, as its size arguments, with separate drawables for loading and
			// failure.
			ImageLoader.getInstance(getApplicationContext()).loadImage(image.getImg(), view, R.drawable.loading,
					R.drawable.loadfail, AppUtils2.dipToPx(this, 320), AppUtils2.dipToPx(this, 206));
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.memberservice_reload:
			loadMemberService();
			break;
		case R.id.memberservice_apply:
			// The login flag defaults to false, so with no saved value the user is sent to
			// LoginActivity.
			startActivity(new Intent(this, AppUtils2.getBoolean(this, "isUserLoginSuccess", false)
					? ApplyMemberActivity.class : LoginActivity.class));
			break;
		}
	}
}
