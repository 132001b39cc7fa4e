/*
 * Follows app start-up under Robolectric from the splash screen, with the stub server started
 * before each test. On a first start the splash opens the guide pages. A tap on the last guide
 * page opens city choice for a result, and when the chosen city is handed back the guide starts
 * the home grid. When a city is already saved, the splash goes straight to the home grid.
 */
package com.elreza.appfactory.gui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.elreza.appfactory.TestStub;
import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void startServer() throws Exception {
		TestStub.server();
	}

	@Test
	public void firstStartGoesThroughGuidePagesAndCityChoiceToTheHomeGrid() throws Exception {
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The guide intent is taken before waiting for the splash to finish, and it is checked to
		// target the guide screen.
		Intent guide = shadowOf(splash).getNextStartedActivity();
		assertEquals(AdvertisementActivity.class.getName(), guide.getComponent().getClassName());
		TestStub.waitFor(() -> splash.isFinishing());

		AdvertisementActivity pages = Robolectric.buildActivity(AdvertisementActivity.class, guide).setup().get();
		ViewPager pager = (ViewPager) pages.findViewById(R.id.advertisement_pager);
		// Only the last page's tap leads on to city choice, so the pager is moved there first.
		pager.setCurrentItem(pages.pages.length - 1);
		tap(pager);
		// The for-result intent is kept because receiveResult below must be given the same intent.
		Intent choice = shadowOf(pages).getNextStartedActivityForResult().intent;
		assertEquals(CityChoiceActivity.class.getName(), choice.getComponent().getClassName());

		final CityChoiceActivity cityChoice = Robolectric.buildActivity(CityChoiceActivity.class, choice).setup().get();
		final ListView cities = (ListView) cityChoice.findViewById(R.id.citychoice_list);
		TestStub.waitFor(() -> cities.getAdapter() != null);
		assertEquals("长沙", cities.getAdapter().getItem(0));
		// Picking a city saves it and finishes the choice screen.
		cities.performItemClick(null, 0, 0);
		assertEquals("长沙", AppUtils2.getCity(cityChoice).getName());
		assertTrue(cityChoice.isFinishing());

		// Robolectric does not route the result back, so RESULT_OK and the choice intent are
		// delivered to the guide by hand, which then starts the home grid.
		shadowOf(pages).receiveResult(choice, Activity.RESULT_OK, shadowOf(cityChoice).getResultIntent());
		Intent home = shadowOf(pages).getNextStartedActivity();
		HomeGridViewActivity grid = Robolectric.buildActivity(HomeGridViewActivity.class, home).setup().get();
		assertEquals("马拉优惠", ((TextView) grid.findViewById(R.id.title)).getText().toString());
		assertEquals("长沙", ((TextView) grid.findViewById(R.id.city)).getText().toString());
		assertTrue(grid.tabNames.contains("关于我们"));
	}

	@Test
	public void laterStartGoesStraightToTheHomeOfTheStyle() throws Exception {
		CityDto city = new CityDto();
		city.setId("1");
		city.setName("株洲");
		AppUtils2.saveCity(RuntimeEnvironment.getApplication(), city);

		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		TestStub.waitFor(() -> splash.isFinishing());

		Intent home = shadowOf(splash).getNextStartedActivity();
		assertNotNull(home);
		assertEquals(HomeGridViewActivity.class.getName(), home.getComponent().getClassName());
	}

	/**
	 * A down and an up at the same point, 50 ms apart and with no move between them, so the pager
	 * sees a tap and not a drag.
	 */
	private static void tap(ViewPager pager) {
		long now = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
	}
}
