/*
 * Checks how AppUtils2 turns the stub server's config into the ConfigurationBean held by
 * APPFactoryApplication. Before each test the stub server is started and the config for merchant
 * 1001 is fetched through ApiServiceImpl. The tests then pass that config to initConfig or
 * saveConfig and read the bean back from the application instance.
 */
package com.elreza.appfactory.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;

import com.elreza.appfactory.TestStub;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.bean.ConfigurationBean;
import com.elreza.appfactory.bean.ModelConfigurationBean;
import com.elreza.appfactory.dto.ConfigDto;
import com.elreza.appfactory.dto.RequestConfigDto;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.gui.activity.AboutActivity;
import com.elreza.appfactory.gui.activity.HomeGridViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtils2Test {
	private Context context;
	private ConfigDto seedConfig;

	@Before
	public void fetchSeedConfig() throws Exception {
		TestStub.server();
		context = RuntimeEnvironment.getApplication();
		RequestConfigDto request = new RequestConfigDto();
		request.setMerchantid("1001");
		// The config is fetched afresh before each test, so the style name the refusal test
		// changes does not carry over.
		seedConfig = new ApiServiceImpl().fetchConfig(context, request, false);
	}

	@Test
	public void initConfigTurnsTheSeedConfigIntoTheBeanTheHomeReads() {
		// On success initConfig returns true and stores the bean on the application, where
		// getConfig reads it.
		assertTrue(AppUtils2.initConfig(context.getResources(), seedConfig));
		ConfigurationBean bean = APPFactoryApplication.getInstance().getConfig();

		// Style name 6 maps to the home grid screen.
		assertEquals("6", bean.getStyle().getName());
		assertEquals(HomeGridViewActivity.class, bean.getStyle().getTargetModel());
		assertEquals("马拉优惠", bean.getBrandname());
		assertEquals(Color.parseColor("#e4393c"), bean.getColor());
		assertEquals(Color.parseColor("#ff6600"), bean.getSecondTextColor());
		// each module is shown with its screen, title and icon, in the toolbar's order
		ModelConfigurationBean last = bean.getTabBar().get(bean.getTabBar().size() - 1);
		assertEquals("about", last.getTargetName());
		assertEquals(AboutActivity.class, last.getTargetModel());
		assertEquals("关于我们", last.getName());
		assertEquals("关于我们", bean.getTitleHashMap().get("about"));
		// Home categories keep the order the config gives them.
		assertArrayEquals(new String[] { "团购", "精选", "促销", "活动", "投票" }, bean.getHomePageCategoryName());
		assertEquals("service@malayouhuo.example", bean.getEmail());
	}

	@Test
	public void anUnknownStyleOrNoConfigIsRefused() {
		// Both a null config and a style name such as 9 are refused; only the false results are
		// checked, not the bean.
		assertEquals(false, AppUtils2.initConfig(context.getResources(), null));
		seedConfig.getStyle().get(0).setName("9");
		assertEquals(false, AppUtils2.initConfig(context.getResources(), seedConfig));
	}

	@Test
	public void aSavedConfigIsRebuiltAfterTheInMemoryOneIsDropped() {
		AppUtils2.saveConfig(context.getResources(), seedConfig);
		// With the in-memory bean dropped, getConfig rebuilds one, and the brand name and last tab
		// show it matches what saveConfig stored.
		APPFactoryApplication.getInstance().setConfig(null);

		ConfigurationBean rebuilt = APPFactoryApplication.getInstance().getConfig();

		assertEquals("马拉优惠", rebuilt.getBrandname());
		assertEquals(AboutActivity.class, rebuilt.getTabBar().get(rebuilt.getTabBar().size() - 1).getTargetModel());
	}
}
