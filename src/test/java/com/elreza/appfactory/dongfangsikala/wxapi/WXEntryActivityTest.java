/*
 * Drives the item details screen the way the home page's ads open it: goods use type 2 and
 * activities use type 1, with data from the server set up by TestStub.appStarted. Each test first
 * gets the screen through details, which waits for the screen's own load to fill goodsDetails or
 * activityDetails. It then clicks through buying, calling or sharing and checks the screens,
 * dialogs and toasts that follow. Sharing ends either in a WeChat request in
 * WXAPIFactory.RECEIVED, whose answer intent is fed to a fresh WXEntryActivity, or in
 * ShareActivity, whose sent text is looked for afterwards.
 */
package com.elreza.appfactory.dongfangsikala.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elreza.appfactory.TestStub;
import com.elreza.appfactory.bean.ShareContentBean;
import com.elreza.appfactory.gui.activity.LoginActivity;
import com.elreza.appfactory.gui.activity.OrderFormActivity;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.share.ShareActivity;
import com.elreza.appfactory.util.AppUtils2;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
	/**
	 * Application context, used to resolve R.string values and to read and write the saved login
	 * flag through AppUtils2.
	 */
	private Context context;

	@Before
	public void appStarted() throws Exception {
		TestStub.appStarted("1", "株洲");
		context = RuntimeEnvironment.getApplication();
	}

	/** The details page as an ad opens it: the class named by R.string.wxpackagename, with the item's type and id. */
	private WXEntryActivity details(int type, String id) throws Exception {
		Intent intent = new Intent(context, Class.forName(context.getString(R.string.wxpackagename)));
		intent.putExtra("type", type);
		intent.putExtra("goodsOrActivityId", id);
		final WXEntryActivity page = (WXEntryActivity) Robolectric.buildActivity(WXEntryActivity.class, intent)
				.setup().get();
		// The details arrive after setup returns, so the page is handed back only once one of the
		// two fields is filled; which one depends on the type passed in.
		TestStub.waitFor(() -> page.goodsDetails != null || page.activityDetails != null);
		return page;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void aGoodsItemShowsItsNamePricesDeliveryTypesAndGallery() throws Exception {
		WXEntryActivity page = details(2, "102");
		assertEquals("湘莲礼盒", text(page, R.id.goodsdetails_name));
		// Item 102 is expected at 99.00 now and 128.00 before; both values carry the same currency
		// prefix and two decimals.
		assertEquals("\uffe599.00", text(page, R.id.goodsdetails_price));
		assertEquals("\uffe5128.00", text(page, R.id.goodsdetails_old_price));
		assertEquals("物流配送、到店自提", text(page, R.id.goodsdetails_style));
		// The gallery pager for this item is expected to hold exactly one image page.
		assertEquals(1, ((ViewPager) page.findViewById(R.id.pager)).getAdapter().getCount());
		assertTrue(page.findViewById(R.id.goodsdetails_buy).isEnabled());
	}

	@Test
	public void aGoodsItemWithoutAnOriginalPriceShowsItsPrice() throws Exception {
		WXEntryActivity page = details(2, "102");
		// Clearing the price field and binding again must leave the current-price text as it was,
		// so that text must not depend on this field alone.
		page.goodsDetails.setPrice(null);
		page.bindGoodsDetails();
		assertEquals("\uffe599.00", text(page, R.id.goodsdetails_price));
	}

	@Test
	public void aSoldOutItemCannotBeBought() throws Exception {
		// Item 103 is expected to be sold out, which disables the buy button.
		WXEntryActivity page = details(2, "103");
		assertFalse(page.findViewById(R.id.goodsdetails_buy).isEnabled());
	}

	@Test
	public void buyingLoggedOutOpensTheLoginAndLoggedInTheOrderFormWithTheItem() throws Exception {
		WXEntryActivity page = details(2, "102");
		page.findViewById(R.id.goodsdetails_buy).performClick();
		// With no login flag saved, buying opens LoginActivity and passes target 100 along with
		// it.
		Intent login = shadowOf(page).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(100, login.getIntExtra("target", 0));

		// Saving the flag that a successful login writes is enough for the next click to go to the
		// order form, without a real login.
		AppUtils2.saveBoolean(context, "isUserLoginSuccess", true);
		page.findViewById(R.id.goodsdetails_buy).performClick();
		Intent order = shadowOf(page).getNextStartedActivity();
		assertEquals(OrderFormActivity.class.getName(), order.getComponent().getClassName());
		// Building the order form from the captured intent checks the hand-off: the item name and
		// both delivery styles shown above must reach the form.
		OrderFormActivity form = Robolectric.buildActivity(OrderFormActivity.class, order).setup().get();
		assertEquals("湘莲礼盒", text(form, R.id.orderform_goodsname));
		assertEquals(2, ((ListView) form.findViewById(R.id.orderform_deliverystyle)).getAdapter().getCount());
	}

	@Test
	public void anActivityShowsItsTextAndCallsItsPhones() throws Exception {
		WXEntryActivity page = details(1, "201");
		assertEquals("周年店庆", text(page, R.id.activitydetails_name));
		assertEquals("全场商品八折", text(page, R.id.activitydetails_des));
		page.findViewById(R.id.activitydetails_call).performClick();
		// The call button opens a dialog listing the activity's phone numbers, and exactly one is
		// expected here.
		ListView numbers = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.call_content);
		assertEquals(1, numbers.getAdapter().getCount());
		// The row is built through the adapter with no view to reuse, so the number is read from a
		// freshly inflated row.
		TextView number = (TextView) numbers.getAdapter().getView(0, null, numbers).findViewById(R.id.phone_number);
		assertEquals("073122000001", number.getText().toString());
	}

	@Test
	public void sharingToWechatSendsTheItemAndWechatsAnswerShowsTheToast() throws Exception {
		WXEntryActivity page = details(2, "102");
		page.findViewById(R.id.gooddetails_share).performClick();
		Dialog share = ShadowDialog.getLatestDialog();
		assertEquals("微信朋友圈", ((TextView) share.findViewById(R.id.sharedialog_wechatfriend)).getText().toString());
		share.findViewById(R.id.sharedialog_wechatfriend).performClick();
		// The last entry is read because RECEIVED can still hold requests sent by earlier tests.
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.RECEIVED.get(WXAPIFactory.RECEIVED.size() - 1);
		assertEquals("湘莲礼盒", req.message.title);
		// Picking the friends-circle button must send the request to the timeline scene.
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);

		// The next started intent is the answer to the share. A fresh WXEntryActivity built from
		// it must show the success toast and finish at once.
		Intent answer = shadowOf(page).getNextStartedActivity();
		WXEntryActivity answered = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(answered.isFinishing());
	}

	@Test
	public void sharingToSinaSignsInAndPublishesThroughTheWeiboStandIn() throws Exception {
		final WXEntryActivity page = details(1, "201");
		page.findViewById(R.id.activitydetails_share).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.sharedialog_sina).performClick();
		// ShareActivity is started after work that does not finish within the click, so the test
		// only peeks until it appears and then takes the intent.
		TestStub.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
		ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class, intent).setup();
		Activity weibo = controller.get();
		((EditText) weibo.findViewById(R.id.share_text)).setText("周年店庆，全场八折");
		// The text is typed before a pause and resume cycle, so the send click happens on a screen
		// that has just resumed with the text in place.
		controller.pause().resume();
		weibo.findViewById(R.id.share_send).performClick();
		// The success toast is awaited first, so the check on posted texts runs only after sending
		// has finished.
		TestStub.waitFor(() -> "转发成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(com.weibo.sdk.android.a.a.POSTS.contains("周年店庆，全场八折"));
	}

	@Test
	public void theSharedGoodsKeepsItsPriceThroughAParcel() throws Exception {
		final WXEntryActivity page = details(2, "102");
		page.findViewById(R.id.gooddetails_share).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.sharedialog_sina).performClick();
		TestStub.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		// The shared item travels under the extra key com.elreza.groupbuydetail.
		ShareContentBean bean = shadowOf(page).getNextStartedActivity().getParcelableExtra("com.elreza.groupbuydetail");
		Parcel parcel = Parcel.obtain();
		bean.writeToParcel(parcel, 0);
		// The read must start from the beginning; left at the write position, createFromParcel
		// would read past the written data.
		parcel.setDataPosition(0);
		assertEquals("\uffe599.00", ShareContentBean.CREATOR.createFromParcel(parcel).getCurrentprice());
		// The parcel is returned to its pool only after the read has finished.
		parcel.recycle();
	}
}
