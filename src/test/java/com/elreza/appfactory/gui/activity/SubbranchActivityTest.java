/*
 * Checks the branch screens under Robolectric against the stub server. These are the branch list
 * opened from the home grid, its area filter dialog, the branch details with call, video, map and
 * gallery actions, the full-screen video player, and row recycling in the details goods list.
 * Setup starts the server and saves city 1 and the config for merchant 1001 before any activity is
 * built. Each step builds the next activity from the intent the previous one started, so extras
 * such as the branch ID travel as the app sends them.
 */
package com.elreza.appfactory.gui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elreza.appfactory.TestStub;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.dto.RequestConfigDto;
import com.elreza.appfactory.dto.SubbranchGoodsDto;
import com.elreza.appfactory.gui.widget.AreaDialog;
import com.elreza.appfactory.gui.widget.CallDialog;
import com.elreza.appfactory.gui.widget.GalleryViewPager;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SubbranchActivityTest {

	@Before
	public void savedCityAndConfig() throws Exception {
		TestStub.server();
		Context context = RuntimeEnvironment.getApplication();
		CityDto city = new CityDto();
		city.setId("1");
		city.setName("株洲");
		AppUtils2.saveCity(context, city);
		RequestConfigDto request = new RequestConfigDto();
		request.setMerchantid("1001");
		// The config is fetched from the stub server, so the server must be started first, as it
		// is above.
		AppUtils2.saveConfig(context.getResources(), new ApiServiceImpl().fetchConfig(context, request, false));
	}

	@Test
	public void theBranchItemListsTheCitysBranchesAndAnAreaPickNarrowsThemToOne() throws Exception {
		HomeGridViewActivity home = Robolectric.buildActivity(HomeGridViewActivity.class).setup().get();
		((GridView) home.findViewById(R.id.gridview)).performItemClick(null, home.tabNames.indexOf("门店"), 0);
		Intent intent = shadowOf(home).getNextStartedActivity();
		final SubbranchActivity list = Robolectric.buildActivity(SubbranchActivity.class, intent).setup().get();
		// Branches load asynchronously. The wait for the field keeps the count and row asserts
		// from running early.
		TestStub.waitFor(() -> list.branches != null);
		assertEquals("门店", ((TextView) list.findViewById(R.id.subbranch_title)).getText().toString());
		ListView listView = (ListView) list.findViewById(R.id.subbranch_list);
		assertEquals(2, listView.getAdapter().getCount());
		View row = listView.getAdapter().getView(0, null, listView);
		assertEquals("马拉优惠神农城店", ((TextView) row.findViewById(R.id.subbranch_name)).getText().toString());

		list.areaView.performClick();
		AreaDialog dialog = (AreaDialog) ShadowDialog.getLatestDialog();
		ListView areas = (ListView) dialog.findViewById(R.id.subbranch_country);
		assertEquals(3, areas.getAdapter().getCount());
		// Area row 1 is the one whose code the screen keeps as "101" and whose name then labels
		// the area view.
		areas.performItemClick(null, 1, 0);
		// After the area pick, the test waits for the video field and then reads the branch title
		// inside the list view.
		TestStub.waitFor(() -> list.video != null);
		assertEquals("株洲天元区", list.areaView.getText().toString());
		assertEquals("101", list.areaCode);
		assertEquals("马拉优惠神农城店", ((TextView) listView.findViewById(R.id.subbranchdetails_title)).getText()
				.toString());
	}

	@Test
	public void aRowOpensTheDetailsWhosePhoneCallsAndAddressShowsTheMapAndGalleryTheBigImage() throws Exception {
		// The list screen is built without the home grid's intent and still loads the branches.
		final SubbranchActivity list = Robolectric.buildActivity(SubbranchActivity.class).setup().get();
		TestStub.waitFor(() -> list.branches != null);
		ListView listView = (ListView) list.findViewById(R.id.subbranch_list);
		listView.performItemClick(null, 0, 0);
		Intent intent = shadowOf(list).getNextStartedActivity();
		// The first row carries branch ID "11" to the details screen.
		assertEquals("11", intent.getStringExtra("subbranchID"));

		final SubbranchDetailsActivity details = Robolectric.buildActivity(SubbranchDetailsActivity.class, intent)
				.setup().get();
		TestStub.waitFor(() -> details.detail != null);
		assertEquals("马拉优惠神农城店", text(details, R.id.subbranchdetails_title));
		assertEquals("09:00-22:00", text(details, R.id.subbranchdetails_worktime));
		assertEquals("株洲市天元区神农大道1号", text(details, R.id.subbranchdetails_add));
		ListView goods = (ListView) details.findViewById(R.id.subbranchdetails_goods);
		// The adapter count includes header and footer views. With the two goods, one header and
		// no footer, it would be 3.
		assertEquals(2 + goods.getHeaderViewsCount() + goods.getFooterViewsCount(), goods.getAdapter().getCount());

		LinearLayout phones = (LinearLayout) details.findViewById(R.id.subbranchdetails_ll_tel);
		phones.getChildAt(0).findViewById(R.id.subbranchdetails_tel).performClick();
		Dialog call = ShadowDialog.getLatestDialog();
		assertTrue(call instanceof CallDialog);
		((ListView) call.findViewById(R.id.call_content)).performItemClick(null, 0, 0);
		Intent dial = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:073122000001", dial.getDataString());

		details.findViewById(R.id.vedio_img).performClick();
		Intent video = shadowOf(details).getNextStartedActivity();
		assertEquals(VideoFullActivity.class.getName(), video.getComponent().getClassName());
		// The video URL is checked only for its branch path because the rest of it is built at run
		// time.
		assertTrue(video.getStringExtra("mediaurl").contains("/appfactory/video/11.html"));

		details.findViewById(R.id.subbranchdetails_ll_address).performClick();
		Intent map = shadowOf(details).getNextStartedActivity();
		MyMapActivity mapScreen = Robolectric.buildActivity(MyMapActivity.class, map).setup().get();
		assertEquals("株洲市天元区神农大道1号", text(mapScreen, R.id.mymap_address));
		assertEquals("113.1200,27.8300", text(mapScreen, R.id.mymap_location));

		ViewPager pager = (ViewPager) details.findViewById(R.id.pager);
		// Pager pages are created after layout, so the test waits until the image view exists
		// before clicking it.
		TestStub.waitFor(() -> pager.findViewById(R.id.middleimageView) != null);
		pager.findViewById(R.id.middleimageView).performClick();
		Intent big = shadowOf(details).getNextStartedActivity();
		// The click passes the gallery position, 0 for the first image, and the viewer shows that
		// single image.
		assertEquals(0, big.getIntExtra("position", -1));
		BigImageShowActivity viewer = Robolectric.buildActivity(BigImageShowActivity.class, big).setup().get();
		GalleryViewPager gallery = (GalleryViewPager) viewer.findViewById(R.id.bigimage_pager);
		assertEquals(1, gallery.getAdapter().getCount());
		assertNotNull(gallery.currentView);
	}

	@Test
	@Config(qualifiers = "land")
	public void theVideoScreenPlaysTheBranchVideoAtTheScreenSize() {
		Intent intent = new Intent().putExtra("mediaurl",
				"http://127.0.0.1:18080/appfactory/video/11.html?auto_play=0&width=320&height=240");
		VideoFullActivity player = Robolectric.buildActivity(VideoFullActivity.class, intent).setup().get();
		android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) player
				.findViewById(R.id.vediofull)).getChildAt(0);
		String loaded = shadowOf(web).getLastLoadedUrl();
		// The player loads the URL with auto_play set to 1 and a new width. Only the part up to
		// "width=" is compared because the size depends on the screen.
		assertTrue(loaded, loaded.startsWith("http://127.0.0.1:18080/appfactory/video/11.html?auto_play=1&width="));
	}

	@Test
	public void aGoodsRowReusedForAnotherGoodsShowsOnlyThatGoodsPrices() throws Exception {
		Intent intent = new Intent().putExtra("subbranchID", "11");
		final SubbranchDetailsActivity details = Robolectric.buildActivity(SubbranchDetailsActivity.class, intent)
				.setup().get();
		TestStub.waitFor(() -> details.detail != null);
		// A goods with an empty price is added as index 2, after the two seeded goods, so the same
		// row view can be bound to goods with and without an old price.
		SubbranchGoodsDto tasting = new SubbranchGoodsDto();
		tasting.setGoodsname("免费试吃");
		tasting.setShowprice("\uffe50.00");
		tasting.setPrice("");
		details.detail.getGbs().add(tasting);
		ListView list = (ListView) details.findViewById(R.id.subbranchdetails_goods);
		// The wrapped adapter skips the header wrapper, so positions here are goods indices.
		android.widget.ListAdapter goods = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();

		View row = goods.getView(0, null, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.goods_oldprice).getVisibility());
		// The row from index 0 is passed back as the recycled view. Index 2 must hide both price
		// views and index 0 must show them again, so each bind has to set these visibilities
		// itself.
		row = goods.getView(2, row, list);
		assertEquals(View.GONE, row.findViewById(R.id.goods_newprice).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.goods_oldprice).getVisibility());
		row = goods.getView(0, row, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.goods_newprice).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.goods_oldprice).getVisibility());
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
