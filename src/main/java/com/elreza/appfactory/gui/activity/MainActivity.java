/*
 * Tab-bar home screen for configuration style "1". onCreate aborts with a toast on any other
 * style. Otherwise it builds one button per configured tab and fills the "more" list. Tabs and
 * list items open their configured activity with the name as "title". The city button opens
 * CityChoiceActivity and shows the returned city's name. Back must be pressed twice within a
 * second to exit.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.elreza.appfactory.bean.ConfigurationBean;
import com.elreza.appfactory.bean.ModelConfigurationBean;
import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.gui.adapter.MoreItemAdapter;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils;
import com.image.loader.ImageLoader;

/**
 * 标签栏首页（风格1）：底部标签栏和“更多”列表
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Starts at 0, so the first back press always shows the exit prompt.
	 */
	private long lastBackPressTime = 0;

	Button cityButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		ConfigurationBean config = APPFactoryApplication.getInstance().getConfig();
		// The configuration style must be "1"; otherwise the activity finishes before any views
		// are bound.
		if (!config.getStyle().getName().equals("1")) {
			AppUtils.showCenterToast(this, "数据异常，请重新开启客户端\t！", Toast.LENGTH_SHORT);
			finish();
			return;
		}
		// The returned button is compared by identity in onClick to tell it apart from tabs.
		cityButton = HomeViewPagerActivity.showTitleBar(this);
		LinearLayout tabBar = (LinearLayout) findViewById(R.id.main_tabbar);
		// Each tab carries its ModelConfigurationBean as its tag for onClick. Width 0 with weight
		// 1 gives every tab an equal share of the bar.
		for (ModelConfigurationBean item : config.getTabBar()) {
			Button tab = new Button(this);
			tab.setText(item.getName());
			// Only the top drawable is set, so the icon sits above the text.
			tab.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);
			tab.setTag(item);
			tab.setOnClickListener(this);
			tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		ListView more = (ListView) findViewById(R.id.main_more);
		more.setAdapter(new MoreItemAdapter(this, config.getMoreItemList(), ImageLoader
				.getInstance(getApplicationContext())));
		more.setOnItemClickListener(this);
	}

	private void open(ModelConfigurationBean item) {
		Intent intent = new Intent(this, item.getTargetModel());
		intent.putExtra("title", item.getName());
		startActivity(intent);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position indexes the same list the adapter was built from.
		open(APPFactoryApplication.getInstance().getConfig().getMoreItemList().get(position));
	}

	public void onClick(View v) {
		if (v == cityButton) {
			startActivityForResult(new Intent(this, CityChoiceActivity.class), 1);
		} else {
			open((ModelConfigurationBean) v.getTag());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Null data means the picker was closed without a choice; the request code is not checked,
		// so any result carrying data is read as a city.
		if (data != null) {
			cityButton.setText(((CityDto) data.getSerializableExtra("choiceCity")).getName());
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// a second back press within one second exits
			if (System.currentTimeMillis() - lastBackPressTime > 1000) {
				// For example, presses 800 ms apart exit, while presses 1500 ms apart show the
				// prompt again and restart the window.
				AppUtils.showCenterToast(this, getString(R.string.exitprompt), Toast.LENGTH_SHORT);
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
			}
			// The back press is consumed either way, so the default back handling never runs.
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
