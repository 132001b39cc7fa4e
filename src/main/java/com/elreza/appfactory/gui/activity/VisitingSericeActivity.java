/*
 * Shows a service offering with its goods and the stores that serve it. onCreate wires the header
 * and calls loadTakeout, which sends the city id, saved location, merchant id, pid and session to
 * TakeoutLoadTask; that task stores the result in takeout and calls showTakeout to fill the title,
 * the description and two lists. The activity is its own click and item-click listener: return
 * finishes, reload repeats the load, and tapping a store opens a CallDialog with that store's
 * phone.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.dto.RequestTakeoutDto;
import com.elreza.appfactory.dto.TakeoutDto;
import com.elreza.appfactory.gui.adapter.ServiceGoodsAdapter;
import com.elreza.appfactory.gui.adapter.SubbranchChoiceAdapter;
import com.elreza.appfactory.gui.widget.CallDialog;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils2;

/**
 * 上门服务：服务商品和送货门店，点门店拨打外卖电话
 */
public class VisitingSericeActivity extends Activity implements OnClickListener, OnItemClickListener {

	View loadingView;

	LinearLayout reloadLayout;

	TakeoutDto takeout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.visitingservice);
		((RelativeLayout) findViewById(R.id.visiting_top)).setBackgroundColor(APPFactoryApplication.getInstance()
				.getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.visiting_return);
		returnButton.setBackgroundDrawable(getResources().getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		// The return button and reload layout both route into onClick, which tells them apart by
		// view id.
		returnButton.setOnClickListener(this);
		String title = getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.visiting_title)).setText(title != null ? title : "上门服务");
		loadingView = findViewById(R.id.visiting_loading);
		reloadLayout = (LinearLayout) findViewById(R.id.visiting_reload);
		reloadLayout.setOnClickListener(this);
		((ListView) findViewById(R.id.visiting_branches)).setOnItemClickListener(this);
		loadTakeout();
	}

	private void loadTakeout() {
		// The city is dereferenced without a null check, so a saved city is required.
		CityDto city = AppUtils2.getCity(this);
		RequestTakeoutDto param = new RequestTakeoutDto();
		param.setCityid(city.getId());
		param.setLocation(AppUtils2.getString(this, "location", ""));
		param.setMerchantid(getString(R.string.merchantid));
		param.setPid(getString(R.string.pid));
		param.setSessionid(SessionStore.getCurrentValue());
		// Each call starts a new task; the reload tap runs this again after a failure has shown
		// the reload layout.
		new TakeoutLoadTask(this).execute(param);
	}

	/**
	 * 显示服务商品和门店
	 */
	final void showTakeout() {
		((TextView) findViewById(R.id.visiting_name)).setText(takeout.getTitle());
		((TextView) findViewById(R.id.visiting_desc)).setText(takeout.getDesc());
		((ListView) findViewById(R.id.visiting_goods)).setAdapter(new ServiceGoodsAdapter(this, takeout.getGbs()));
		((ListView) findViewById(R.id.visiting_branches)).setAdapter(new SubbranchChoiceAdapter(this, takeout
				.getBranchs()));
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows exist only after showTakeout sets the adapter, so takeout is non-null here. The
		// branch list has no header rows, so position indexes straight into getBranchs().
		new CallDialog(this, takeout.getBranchs().get(position).getPhone()).show();
	}

	public void onClick(View v) {
		// Ids other than return and reload fall through and do nothing.
		switch (v.getId()) {
		case R.id.visiting_return:
			finish();
			break;
		case R.id.visiting_reload:
			loadTakeout();
			break;
		}
	}
}
