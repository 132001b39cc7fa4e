/*
 * Covers the app start and the home page against the server prepared by TestStub.appStarted. The
 * tests check which home screen the splash opens for config styles 1 to 3, the ads and lists on
 * the home page and the details they open, a reload after a failed load, push binding and its
 * error report, and a vote notification click. Tests that change server.seed put it back in a
 * finally block so later tests see it whole. The reload test makes its changes while holding the
 * server's monitor.
 */
package com.elreza.appfactory.gui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elreza.appfactory.TestStub;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.stub.StubServer;
import com.elreza.appfactory.util.AppUtils2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private StubServer server;
	private Application context;

	@Before
	public void appStarted() throws Exception {
		server = TestStub.appStarted("1", "株洲");
		context = RuntimeEnvironment.getApplication();
	}

	/** A later start with the seed's style set as given: the home screen the splash opens. */
	private BaseActivity startWithStyle(String style) throws Exception {
		// The first style entry of the seed's config is changed in place, so the next splash start
		// loads it with the new name.
		JsonObject styleItem = server.seed.getAsJsonObject("config").getAsJsonArray("style").get(0).getAsJsonObject();
		styleItem.addProperty("name", style);
		try {
			final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
			// The splash finishes once it has chosen a home screen; its started intent names that
			// screen's class, which is then built with the same intent.
			TestStub.waitFor(() -> splash.isFinishing());
			Intent home = shadowOf(splash).getNextStartedActivity();
			@SuppressWarnings("unchecked")
			Class<? extends BaseActivity> screen = (Class<? extends BaseActivity>) Class.forName(home.getComponent()
					.getClassName());
			return Robolectric.buildActivity(screen, home).setup().get();
		} finally {
			// The name is set to 6 even if the start fails, so later starts get style 6.
			styleItem.addProperty("name", "6");
		}
	}

	@Test
	public void stylesOneToThreeStartTheirHomeWithTheConfigsItems() throws Exception {
		// Counts come from the running config before any restart and must match what each home
		// style shows.
		int tabs = APPFactoryApplication.getInstance().getConfig().getTabBar().size();
		int more = APPFactoryApplication.getInstance().getConfig().getMoreItemList().size();

		BaseActivity main = startWithStyle("1");
		assertTrue(main instanceof MainActivity);
		// Style 1 must give one tab view per tab-bar item and one row per more item, and the first
		// tab must open HomePageActivity.
		assertEquals(tabs, ((LinearLayout) main.findViewById(R.id.main_tabbar)).getChildCount());
		assertEquals(more, ((ListView) main.findViewById(R.id.main_more)).getAdapter().getCount());
		((LinearLayout) main.findViewById(R.id.main_tabbar)).getChildAt(0).performClick();
		assertEquals(HomePageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent()
				.getClassName());

		BaseActivity grid = startWithStyle("2");
		assertTrue(grid instanceof HomeViewPagerActivity);
		// Styles 2 and 3 show tab items and more items together: as grid cells for style 2, and as
		// a list placed first in gv_layout for style 3.
		assertEquals(tabs + more, ((GridView) grid.findViewById(R.id.gridview)).getAdapter().getCount());

		BaseActivity list = startWithStyle("3");
		assertTrue(list instanceof HomeViewPagerActivity);
		ListView operations = (ListView) ((LinearLayout) list.findViewById(R.id.gv_layout)).getChildAt(0);
		assertEquals(tabs + more, operations.getAdapter().getCount());
	}

	@Test
	public void theHomePageShowsTheAdsAndGoodsAndAGoodsAdOpensTheGoodsDetails() throws Exception {
		final HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		final ViewPager ads = (ViewPager) page.findViewById(R.id.homepage_ads);
		// Both the goods list and the first ad image load after setup, so the test waits for both.
		TestStub.waitFor(() -> page.listView.getAdapter() != null && ads.findViewById(R.id.imageView) != null);
		// Four rows are expected from the seeded goods and activities.
		assertEquals(4, page.listView.getAdapter().getCount());

		((View) ads.findViewById(R.id.imageView).getParent()).performClick();
		Intent details = shadowOf(page).getNextStartedActivity();
		assertEquals(context.getString(R.string.wxpackagename), details.getComponent().getClassName());
		assertEquals(2, details.getIntExtra("type", 0));
		assertEquals("102", details.getStringExtra("goodsOrActivityId"));
	}

	@Test
	public void aGoodsRowAndAnActivityRowTouchedOpenTheirDetails() throws Exception {
		final HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		TestStub.waitFor(() -> page.listView.getAdapter() != null);
		// Each row holds the list position to touch, the expected id and the expected type:
		// position 0 opens goods 101 as type 2, and position 3 opens activity 201 as type 1.
		String[][] rows = { { "0", "101", "2" }, { "3", "201", "1" } };
		for (String[] row : rows) {
			TestStub.touch(page.listView, Integer.parseInt(row[0]), 50);
			Intent details = shadowOf(page).getNextStartedActivity();
			assertEquals(context.getString(R.string.wxpackagename), details.getComponent().getClassName());
			assertEquals(row[1], details.getStringExtra("goodsOrActivityId"));
			assertEquals(Integer.parseInt(row[2]), details.getIntExtra("type", 0));
		}
	}

	@Test
	public void aReloadAfterAFailedLoadBringsBackTheAdsAndTheLists() throws Exception {
		JsonElement ads;
		JsonElement mainform;
		// Both entries are removed together while holding the server's monitor, so any code that
		// locks the server sees the seed either with both or with neither.
		synchronized (server) {
			ads = server.seed.remove("ads");
			mainform = server.seed.remove("mainform");
		}
		final HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		final ViewPager pager = (ViewPager) page.findViewById(R.id.homepage_ads);
		try {
			// The test waits until the failed load has shown the reload layout and hidden the
			// pager. The seed is put back in the finally block even if that wait fails.
			TestStub.waitFor(() -> page.reloadLayout.getVisibility() == View.VISIBLE
					&& pager.getVisibility() == View.GONE);
		} finally {
			synchronized (server) {
				server.seed.add("ads", ads);
				server.seed.add("mainform", mainform);
			}
		}
		// With the data back in place, the reload must bring back the pager, its adapter and the
		// four-row list, and hide the reload layout.
		page.reloadLayout.performClick();
		TestStub.waitFor(() -> pager.getVisibility() == View.VISIBLE && pager.getAdapter() != null
				&& page.listView.getAdapter() != null);
		assertEquals(4, page.listView.getAdapter().getCount());
		assertEquals(View.GONE, page.reloadLayout.getVisibility());
	}

	@Test
	public void theStartBindsPushAndRegistersTheDeviceAndABindErrorIsReported() throws Exception {
		// The device is registered on the server under its IMEI, so this key is read before the
		// splash starts.
		final String imei = AppUtils2.getImei(context);
		Robolectric.buildActivity(SplashActivity.class).setup();
		// Binding counts as done when the server holds a registration for this IMEI whose userid
		// equals the userId saved on the device; bindState must then be true.
		TestStub.waitFor(() -> server.pushRegistrations.containsKey(imei)
				&& AppUtils2.getString(context, "userId", "").equals(
						server.pushRegistrations.get(imei).get("userid").getAsString()));
		assertTrue(AppUtils2.getBoolean(context, "bindState", false));

		int reports = server.errorReports.size();
		// Starting push work again with these arguments must produce an error report that contains
		// 30602, read at the index counted just before.
		com.baidu.android.pushservice.PushManager.startWork(context, 0, "");
		TestStub.waitFor(() -> server.errorReports.size() > reports);
		assertTrue(server.errorReports.get(reports).get("errormessage").getAsString().contains("30602"));
	}

	@Test
	public void aVoteNotificationOpensThatVoteOverTheHome() throws Exception {
		// A broadcast with the push service's receive action is sent to this app's own package, as
		// a notification click whose custom content names the votedetail module and vote 301.
		Intent clicked = new Intent("com.baidu.android.pushservice.action.RECEIVE");
		clicked.setPackage(context.getPackageName());
		clicked.putExtra("method", "notification_clicked");
		clicked.putExtra("custom_content", "{\"module\":\"votedetail\",\"id\":\"301\"}");
		context.sendBroadcast(clicked);
		// The receiver starts activities from the application context after the broadcast, so the
		// test peeks until something has been started.
		TestStub.waitFor(() -> shadowOf(context).peekNextStartedActivity() != null);
		Intent vote = shadowOf(context).getNextStartedActivity();
		assertEquals(VoteDetailsActivity.class.getName(), vote.getComponent().getClassName());
		assertEquals("301", vote.getStringExtra("voteId"));
		// The vote screen must be started first and the home grid second; the two intents are
		// taken in that order.
		assertEquals(HomeGridViewActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent()
				.getClassName());
	}
}
