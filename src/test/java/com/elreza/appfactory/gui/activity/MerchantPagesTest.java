/*
 * Drives the merchant information screens reached from the home grid under Robolectric, checking
 * each against the stub server's seeded data. Setup saves a city and a fetched config before it
 * builds the home activity. open() clicks a grid item by its label, checks which activity the
 * click started, and builds that activity from the same intent. Tests wait for each screen's load
 * to fill a field, read views by id, and press call buttons whose dialog numbers numbers()
 * collects. One test removes the seed's merchant entries to force the failed-load state and puts
 * them back in a finally block.
 */
package com.elreza.appfactory.gui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elreza.appfactory.TestStub;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.dto.RequestConfigDto;
import com.elreza.appfactory.gui.widget.CallDialog;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MerchantPagesTest {
	private HomeGridViewActivity home;

	/**
	 * Runs before every test. The stub server is started first so fetchConfig can reach it, and
	 * the city and config are stored before the home activity is created, so they are in place
	 * when it starts.
	 */
	@Before
	public void homeOfZhuzhou() throws Exception {
		TestStub.server();
		Context context = RuntimeEnvironment.getApplication();
		CityDto city = new CityDto();
		city.setId("1");
		city.setName("株洲");
		AppUtils2.saveCity(context, city);
		RequestConfigDto request = new RequestConfigDto();
		request.setMerchantid("1001");
		// The config for merchant 1001 comes from the stub server and is saved through the
		// application's resources.
		AppUtils2.saveConfig(context.getResources(), new ApiServiceImpl().fetchConfig(context, request, false));
		home = Robolectric.buildActivity(HomeGridViewActivity.class).setup().get();
	}

	/**
	 * The grid position is the label's index in home.tabNames, so the label must match an entry
	 * exactly. The assertion checks that the click started the expected screen, and that screen is
	 * then built from the click's own intent so the extras the home screen set reach it.
	 */
	private <T extends Activity> T open(String item, Class<T> screen) {
		((GridView) home.findViewById(R.id.gridview)).performItemClick(null, home.tabNames.indexOf(item), 0);
		// getNextStartedActivity takes the intent off the shadow's queue, so each call returns the
		// next activity that was started.
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the numbers a CallDialog lists, joined by single spaces in adapter order; for rows
	 * "A" and "B" it returns "A B" because the trailing space is trimmed. The cast fails if the
	 * latest dialog is not a CallDialog.
	 */
	private static String numbers(Dialog dialog) {
		StringBuilder numbers = new StringBuilder();
		ListView list = (ListView) ((CallDialog) dialog).findViewById(R.id.call_content);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built fresh through getView with no recycled view, so the text comes
			// from the adapter's own binding and not from on-screen children.
			TextView row = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.phone_number);
			numbers.append(row.getText()).append(' ');
		}
		return numbers.toString().trim();
	}

	@Test
	public void theBrandIntroductionShowsItsTextsGalleriesAndCallsItsNumbers() throws Exception {
		final MerchantIntroduceActivity page = open("品牌介绍", MerchantIntroduceActivity.class);
		// The merchant data arrives asynchronously, and waiting for page.merchant keeps the
		// asserts from reading unfilled views.
		TestStub.waitFor(() -> page.merchant != null);
		assertEquals("品牌介绍", text(page, R.id.merchant_title));
		assertEquals("马拉优惠", text(page, R.id.merchant_brandtitle));
		assertEquals("马拉优惠源自株洲，为本地商户提供团购、优惠和会员服务。", text(page, R.id.merchant_desc));
		assertEquals("创始人", text(page, R.id.merchant_originatortitle));
		assertEquals(1, ((android.support.v4.view.ViewPager) page.findViewById(R.id.merchant_pager2)).getAdapter()
				.getCount());
		// The call click opens a dialog, and the expected string lists its two numbers in dialog
		// order.
		page.findViewById(R.id.merchant_call).performClick();
		assertEquals("073122000001 4008001001", numbers(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void theJoinPageShowsItsTextAndCallsItsNumber() throws Exception {
		final MerchantJoinActivity page = open("招商加盟", MerchantJoinActivity.class);
		TestStub.waitFor(() -> page.merchantJoin != null);
		assertEquals("招商加盟", text(page, R.id.join_leaguetitle));
		assertEquals("诚邀各地商户加盟，统一品牌、统一配送。", text(page, R.id.join_desc));
		page.findViewById(R.id.join_call).performClick();
		assertEquals("4008001002", numbers(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void afterAFailedLoadTheCallAndVideoButtonsDoNothing() throws Exception {
		StubServer server = TestStub.server();
		JsonObject merchant = server.seed.getAsJsonObject("merchant");
		JsonElement introduce;
		JsonElement join;
		// The test takes the server's monitor while editing the shared seed, so the edit cannot
		// interleave with code that holds the same monitor while reading it.
		synchronized (server) {
			introduce = merchant.remove("introduce");
			join = merchant.remove("join");
		}
		try {
			final MerchantIntroduceActivity brand = open("品牌介绍", MerchantIntroduceActivity.class);
			// A visible reload layout marks the failed load and is the state the clicks below are
			// made in.
			TestStub.waitFor(() -> brand.reloadLayout.getVisibility() == View.VISIBLE);
			brand.findViewById(R.id.merchant_call).performClick();
			brand.findViewById(R.id.vedio_img).performClick();
			// This is null only if neither the call click nor the video click started an activity.
			assertNull(shadowOf(brand).getNextStartedActivity());
			final MerchantJoinActivity joinPage = open("招商加盟", MerchantJoinActivity.class);
			TestStub.waitFor(() -> joinPage.reloadLayout.getVisibility() == View.VISIBLE);
			joinPage.findViewById(R.id.join_call).performClick();
			// getLatestDialog spans both screens, so this also fails if the brand page's call
			// click showed a CallDialog. A null dialog or a dialog of another type passes.
			assertFalse(ShadowDialog.getLatestDialog() instanceof CallDialog);
		} finally {
			synchronized (server) {
				merchant.add("introduce", introduce);
				merchant.add("join", join);
			}
		}
	}

	@Test
	public void bookingListsTheCitysBookingBranchesWhoseCallButtonDialsTheBookingNumber() throws Exception {
		final AppointmentServiceAtvity page = open("预约服务", AppointmentServiceAtvity.class);
		TestStub.waitFor(() -> page.appointment != null);
		assertEquals("提前预约，到店免排队。", text(page, R.id.appointment_desc));
		ListView list = (ListView) page.findViewById(R.id.appointment_list);
		assertEquals(1, list.getAdapter().getCount());
		android.view.View row = list.getAdapter().getView(0, null, list);
		assertEquals("马拉优惠荷塘店", ((TextView) row.findViewById(R.id.appoint_shopname)).getText().toString());
		// The call button sits inside the row view built by getView, so the click goes through the
		// listener the adapter bound to it.
		row.findViewById(R.id.appoint_tel).performClick();
		assertEquals("073122000004", numbers(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void takeoutListsServiceGoodsAndBranchesAndATapCallsTheTakeoutNumber() throws Exception {
		final VisitingSericeActivity page = open("上门服务", VisitingSericeActivity.class);
		TestStub.waitFor(() -> page.takeout != null);
		ListView goods = (ListView) page.findViewById(R.id.visiting_goods);
		assertEquals(1, goods.getAdapter().getCount());
		TextView price = (TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.goods_newprice);
		assertEquals("\uffe558.00", price.getText().toString());
		ListView branches = (ListView) page.findViewById(R.id.visiting_branches);
		assertEquals(1, branches.getAdapter().getCount());
		// Here a click on the branch row itself, not a button inside it, opens the call dialog.
		branches.performItemClick(null, 0, 0);
		assertEquals("073122000005", numbers(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void theAgreementScreenShowsTheMemberAgreement() {
		// The agreement screen is built directly and does not come from the home grid.
		UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
		assertEquals(page.getString(R.string.memberagreement), text(page, R.id.useragreement));
		// The return button finishes the screen, and isFinishing reports that.
		page.findViewById(R.id.useragreement_return).performClick();
		assertEquals(true, page.isFinishing());
	}
}
