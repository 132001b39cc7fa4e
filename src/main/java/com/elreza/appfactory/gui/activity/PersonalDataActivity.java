/*
 * Runs the personal-center screen: profile text and avatar from saved preferences, a four-entry
 * menu of related screens, birthday editing and logout. onCreate wires the views once, while
 * onResume re-reads the stored nickname, phone, gender, birthday and avatar so that values saved
 * while away show on return. Choosing a birthday updates the text at once and sends the change
 * through UpdateUserInfoTask. Logout runs a LogoutTask kept in requestTask.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.bean.PersonalItemBean;
import com.elreza.appfactory.dto.RequestChangeUserInfoDto;
import com.elreza.appfactory.gui.adapter.PersonalListAdapter;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils2;
import com.image.loader.ImageLoader;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 个人中心：资料、我的订单、我的投票、我的优惠券、收货地址、退出登录
 */
public class PersonalDataActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, DatePickerDialog.OnDateSetListener {

	/**
	 * Indexed by list position, so its order must match the four items added in onCreate: orders,
	 * votes, vouchers, addresses.
	 */
	private static final Class<?>[] ITEM_TARGETS = { MyOrderListActivity.class, MyVoteListActivity.class,
			MyVoucherListActivity.class, AddressListActivity.class };

	Resources resources;

	Context context;

	/**
	 * Holds only the logout task started from onClick.
	 */
	@SuppressWarnings("rawtypes")
	AsyncTask requestTask;

	private TextView birthdayView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personaldata);
		resources = getResources();
		context = this;
		((RelativeLayout) findViewById(R.id.personaldata_top)).setBackgroundColor(APPFactoryApplication.getInstance()
				.getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.personaldata_return);
		returnButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(new ReturnClickListener(this));
		birthdayView = (TextView) findViewById(R.id.personaldata_birthday);
		findViewById(R.id.personaldata_birthday_layout).setOnClickListener(this);
		findViewById(R.id.personaldata_edit).setOnClickListener(this);
		findViewById(R.id.personaldata_avatar).setOnClickListener(this);
		findViewById(R.id.personaldata_logout).setOnClickListener(this);
		ArrayList<PersonalItemBean> items = new ArrayList<PersonalItemBean>();
		items.add(new PersonalItemBean("我的订单", R.drawable.icon_gouwuche, ""));
		items.add(new PersonalItemBean("我的投票", R.drawable.icon_vote, ""));
		items.add(new PersonalItemBean("我的优惠券", R.drawable.icon_voucher, ""));
		items.add(new PersonalItemBean("收货地址", R.drawable.icon_subbranch, ""));
		ListView list = (ListView) findViewById(R.id.personaldata_list);
		list.setAdapter(new PersonalListAdapter(this, items));
		list.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		String phone = AppUtils2.getString(this, "username", "");
		// An empty nickname falls back to the phone number as the displayed name.
		String nickname = AppUtils2.getString(this, "nickname", "");
		((TextView) findViewById(R.id.personaldata_nickname)).setText(nickname.length() > 0 ? nickname : phone);
		((TextView) findViewById(R.id.personaldata_phone)).setText(phone);
		((TextView) findViewById(R.id.personaldata_gender)).setText(AppUtils2.getString(this, "gender", ""));
		birthdayView.setText(AppUtils2.getString(this, "birth", ""));
		showAvatar(this, (ImageView) findViewById(R.id.personaldata_avatar));
	}

	/**
	 * 头像：本地选的图片，否则服务器上的头像，否则默认图标
	 */
	static void showAvatar(Activity activity, ImageView avatar) {
		// A local picture path is used only if it names an existing regular file. Otherwise a
		// non-empty server URL is loaded at 80 by 80 dip, with the launcher icon as placeholder
		// and failure image. With neither, the launcher icon is set directly.
		File picture = new File(AppUtils2.getString(activity, "headPortraitPath", ""));
		String url = AppUtils2.getString(activity, "headportraiturl", "");
		if (picture.isFile()) {
			avatar.setImageBitmap(BitmapFactory.decodeFile(picture.getPath()));
		} else if (url.length() > 0) {
			ImageLoader.getInstance(activity.getApplicationContext()).loadImage(url, avatar, R.drawable.ic_launcher,
					R.drawable.ic_launcher, AppUtils2.dipToPx(activity, 80), AppUtils2.dipToPx(activity, 80));
		} else {
			avatar.setImageResource(R.drawable.ic_launcher);
		}
	}

	/**
	 * 选择生日，从已有的生日（没有时从1990-01-01）开始
	 */
	static void showDatePicker(Activity activity, DatePickerDialog.OnDateSetListener listener, String birth) {
		Calendar calendar = Calendar.getInstance();
		try {
			// The birthday text must be yyyy-MM-dd; empty or unparsable text throws
			// ParseException, and the picker then opens at 1990-01-01, where month 0 is January in
			// Calendar.
			calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(birth));
		} catch (ParseException e) {
			calendar.set(1990, 0, 1);
		}
		new DatePickerDialog(activity, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH)).show();
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position maps straight into ITEM_TARGETS; four rows and four targets keep it in range.
		startActivity(new Intent(this, ITEM_TARGETS[position]));
	}

	@SuppressWarnings("unchecked")
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// DatePicker months are zero-based, hence the +1; year 1995, month 2, day 7 gives
		// "1995-03-07".
		String date = String.format("%04d-%02d-%02d", year, month + 1, day);
		// The text is updated before the server request is sent, so it shows the new date while
		// the update is still running.
		birthdayView.setText(date);
		RequestChangeUserInfoDto request = new RequestChangeUserInfoDto();
		request.setPid(resources.getString(R.string.pid));
		request.setMerchantid(resources.getString(R.string.merchantid));
		request.setBirthday(date);
		request.setFlag("1");
		// The date is also handed to the task directly, separately from the request body.
		new UpdateUserInfoTask(this, date).execute(new RequestChangeUserInfoDto[] { request });
	}

	@SuppressWarnings("unchecked")
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.personaldata_birthday_layout:
			// The current birthday text seeds the picker, so the dialog opens on the last chosen
			// or saved date.
			showDatePicker(this, this, birthdayView.getText().toString());
			break;
		case R.id.personaldata_edit:
		case R.id.personaldata_avatar:
			startActivity(new Intent(this, ApplyMemberActivity.class));
			break;
		case R.id.personaldata_logout:
			// Kept in requestTask before execution; the raw type is why the unchecked warning is
			// suppressed.
			requestTask = new LogoutTask(this);
			requestTask.execute(new Void[0]);
			break;
		}
	}
}
