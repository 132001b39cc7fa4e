/*
 * Screen listing bookable branches from one appointment service. onCreate themes the top bar, sets
 * the title and calls loadAppointment, which builds a request and starts AppointmentLoadTask. The
 * task toggles loadingView and reloadLayout, stores its result in appointment and calls
 * showAppointment. After a failure, tapping the reload layout repeats the load.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.AppointMentDto;
import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.dto.RequestAppointMentDto;
import com.elreza.appfactory.gui.adapter.BranchAdapter;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils2;

/**
 * 预约服务：可预约的门店，点电话按钮拨打预约电话
 */
public class AppointmentServiceAtvity extends Activity implements OnClickListener {

	/**
	 * Shown by AppointmentLoadTask while a request runs, hidden when it ends.
	 */
	View loadingView;

	/**
	 * Made visible by AppointmentLoadTask only after a failed load; tapping it reloads.
	 */
	LinearLayout reloadLayout;

	/**
	 * Null until AppointmentLoadTask stores a successful result, just before it calls
	 * showAppointment.
	 */
	AppointMentDto appointment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appointmentservice);
		((RelativeLayout) findViewById(R.id.appointment_top)).setBackgroundColor(APPFactoryApplication.getInstance()
				.getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.appointment_return);
		returnButton.setBackgroundDrawable(getResources().getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(this);
		String title = getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.appointment_title)).setText(title != null ? title : "预约服务");
		loadingView = findViewById(R.id.appointment_loading);
		reloadLayout = (LinearLayout) findViewById(R.id.appointment_reload);
		reloadLayout.setOnClickListener(this);
		loadAppointment();
	}

	private void loadAppointment() {
		// The request is rebuilt on every call, so a reload uses the current city, saved location
		// and session id.
		CityDto city = AppUtils2.getCity(this);
		RequestAppointMentDto param = new RequestAppointMentDto();
		param.setCityid(city.getId());
		// An empty string is sent when no location has been saved.
		param.setLocation(AppUtils2.getString(this, "location", ""));
		param.setMerchantid(getString(R.string.merchantid));
		param.setPid(getString(R.string.pid));
		param.setSessionid(SessionStore.getCurrentValue());
		new AppointmentLoadTask(this).execute(param);
	}

	/**
	 * 显示预约服务和门店
	 */
	final void showAppointment() {
		((TextView) findViewById(R.id.appointment_name)).setText(appointment.getTitle());
		((TextView) findViewById(R.id.appointment_desc)).setText(appointment.getDesc());
		((ListView) findViewById(R.id.appointment_list)).setAdapter(new BranchAdapter(this, appointment.getBranchs()));
	}

	/**
	 * Ids other than the return button and reload layout are ignored.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.appointment_return:
			finish();
			break;
		case R.id.appointment_reload:
			loadAppointment();
			break;
		}
	}
}
