/*
 * Walks the ordering flow under Robolectric against a stub server started for city 1. The flow
 * covers the order form built from a goods DTO, the address screens it opens for a result,
 * payment, the order detail and the my-orders list. Screens are chained by hand: next() takes the
 * intent the current screen started, checks its target class and builds that screen from it.
 * receiveResult hands a finished screen's result code and intent back to the screen that asked for
 * it. Assertions check both the views and the server's orders and addresses maps, which are keyed
 * by order number and by the session's current value.
 */
package com.elreza.appfactory.gui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.elreza.appfactory.TestStub;
import com.elreza.appfactory.dto.KeyValueDto;
import com.elreza.appfactory.dto.MyOrdersListDto;
import com.elreza.appfactory.dto.OrderItemDto;
import com.elreza.appfactory.dto.PtGoodsDetailsDto;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.stub.StubServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
	private StubServer server;

	@Before
	public void appStarted() throws Exception {
		// The returned server is kept so tests can read the orders and addresses it stored.
		server = TestStub.appStarted("1", "株洲");
	}

	/** The seed's goods as the details page hands it to the buy button. */
	private static PtGoodsDetailsDto goods(String id, String name, String price, String goodtype, String delivertype,
			String paytype) {
		PtGoodsDetailsDto goods = new PtGoodsDetailsDto();
		goods.setGoodsid(id);
		goods.setGoodsname(name);
		goods.setShowprice(price);
		goods.setGoodtype(goodtype);
		goods.setDelivertype(delivertype);
		goods.setPaytype(paytype);
		// Stock and buy-limit values are the same for every goods built here.
		goods.setQuantity("20");
		goods.setBuylimittype("2");
		goods.setBuylimitnum("5");
		List<KeyValueDto> types = new ArrayList<KeyValueDto>();
		// Index 0 is never read because key starts at 1; key 1 and key 2 take the two names.
		String[] names = { "", "物流配送", "到店自提" };
		// delivertype is read as a bit mask and each set bit adds one delivery type. "3" gives
		// keys 1 and 2, "2" gives only key 2, and "0" gives an empty list. A non-numeric value
		// throws NumberFormatException.
		for (int key = 1; key <= 2; key++) {
			if ((Integer.parseInt(delivertype) & key) == key) {
				KeyValueDto type = new KeyValueDto();
				type.setKey(String.valueOf(key));
				type.setValue(names[key]);
				types.add(type);
			}
		}
		goods.setDeliveryType(types);
		return goods;
	}

	private static OrderFormActivity orderForm(PtGoodsDetailsDto goods) {
		return Robolectric.buildActivity(OrderFormActivity.class,
				new Intent().putExtra("goodsDetails", goods)).setup().get();
	}

	/**
	 * The intent is consumed from the shadow's queue, so a second call sees the activity started
	 * after it.
	 */
	private static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * The row is built anew for the position instead of being taken from the list's children, so
	 * the click goes through the listener that getView attached.
	 */
	private static void pick(ListView list, int position) {
		list.getAdapter().getView(position, null, list).findViewById(R.id.orderform_checkbox).performClick();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Fills in the address screen and hands its result back to the screen that opened it. */
	private static void saveAddress(Activity opener, String name, String phone, String street) throws Exception {
		// The for-result intent is read before next() consumes the started activity because
		// receiveResult needs that same intent to match the request.
		Intent open = shadowOf(opener).peekNextStartedActivityForResult().intent;
		final SaveAddressActivity save = next(opener, SaveAddressActivity.class);
		((EditText) save.findViewById(R.id.saveaddress_name)).setText(name);
		((EditText) save.findViewById(R.id.saveaddress_phone)).setText(phone);
		((EditText) save.findViewById(R.id.saveaddress_address)).setText(street);
		save.findViewById(R.id.saveaddress_submit).performClick();
		// Saving is asynchronous, and the screen finishes only after it completes, so the result
		// code and intent are read after that.
		TestStub.waitFor(() -> save.isFinishing());
		// Robolectric does not pass results between activities built separately, so the save
		// screen's result is delivered to the opener here.
		shadowOf(opener).receiveResult(open, shadowOf(save).getResultCode(), shadowOf(save).getResultIntent());
	}

	@Test
	public void anOrderOfTwoWithANewAddressAndCashOnDeliveryIsStoredAndListed() throws Exception {
		// delivertype "3" gives two delivery rows, and the price 99.00 is later doubled by the
		// increase click.
		final OrderFormActivity form = orderForm(goods("102", "湘莲礼盒", "\uffe599.00", "2", "3", "7"));
		TestStub.waitFor(() -> form.addressList != null);
		form.findViewById(R.id.orderform_increase).performClick();
		// The quantity goes from 1 to 2, so the total is 2 × 99.00 = 198.00.
		assertEquals("\uffe5198.00", text(form, R.id.orderform_total));
		pick((ListView) form.findViewById(R.id.orderform_deliverystyle), 0);
		// With no saved address, picking the first delivery row, key 1, shows the no-address view,
		// which opens the address screen.
		assertEquals(View.VISIBLE, form.noAddressView.getVisibility());
		form.noAddressView.performClick();
		saveAddress(form, "张三", "13800000000", "株洲市天元区长江路1号");
		assertEquals("株洲市天元区长江路1号", form.addressStreetText.getText().toString());
		form.addressInfoView.performClick();
		Intent choose = shadowOf(form).peekNextStartedActivityForResult().intent;
		AddressListActivity addresses = next(form, AddressListActivity.class);
		ListView rows = (ListView) addresses.findViewById(R.id.address_list);
		// With 50 this touch opens the edit screen. The same call with 1000 on this row brings up
		// the delete confirmation.
		TestStub.touch(rows, 1, 50);
		assertEquals(SaveAddressActivity.class.getName(), shadowOf(addresses).getNextStartedActivity().getComponent()
				.getClassName());
		// The choice button on the first address picks it and finishes the list, and its result
		// goes back to the form below.
		addresses.adapter.getView(0, null, rows).findViewById(R.id.address_choice).performClick();
		assertTrue(addresses.isFinishing());
		shadowOf(form).receiveResult(choose, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
		assertEquals("张三", form.addressNameText.getText().toString());
		form.phoneText.setText("13900000000");
		form.findViewById(R.id.orderform_submit).performClick();
		// The submit call is asynchronous. Peeking waits without consuming the intent, so next()
		// can still take it.
		TestStub.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);

		final PayOrderFormActivity pay = next(form, PayOrderFormActivity.class);
		ListView payTypes = (ListView) pay.findViewById(R.id.payorderform_paytype);
		// This goods gives two pay-type rows. Row 1 is picked, and the stored order's paytype is
		// checked as "2" further down.
		assertEquals(2, payTypes.getAdapter().getCount());
		pick(payTypes, 1);
		pay.findViewById(R.id.payorderform_submit).performClick();
		TestStub.waitFor(() -> pay.isFinishing());
		final PayOrderDetailActivity done = next(pay, PayOrderDetailActivity.class);
		TestStub.waitFor(() -> done.detail != null);
		assertEquals("货到付款", text(done, R.id.payorderdetail_paytype));

		// The server keeps the order under the number that the pay screen holds.
		JsonObject order = server.orders.get(pay.orderNum);
		assertEquals("2", order.get("quantity").getAsString());
		assertEquals("2", order.get("paytype").getAsString());
		assertEquals("张三", order.get("addressname").getAsString());

		final MyOrderListActivity mine = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
		mine.findViewById(R.id.myorderlist_tab2).performClick();
		// The tab load is asynchronous. Waiting for currentTab "2" as well as for rows makes sure
		// the rows belong to the clicked tab and not to the default one.
		TestStub.waitFor(() -> mine.orders.size() > 0 && "2".equals(mine.currentTab));
		assertEquals(pay.orderNum, mine.orders.get(0).getOrdernum());
		ListView list = (ListView) mine.findViewById(R.id.myorderlist_list);
		View row = mine.adapter.getView(0, null, list);
		assertEquals("待发货", ((TextView) row.findViewById(R.id.order_status)).getText().toString());
	}

	@Test
	public void anAlipayOrderStaysUnpaidAndItsPayButtonOpensThePayScreenAgain() throws Exception {
		// The payment SDK's answer for this test is set to null, and the pay screen is expected to
		// show the incomplete-payment toast and stay open.
		PayTask.answerForTests(null);
		// delivertype "0" gives no delivery types, so the form can be submitted without picking
		// one.
		final OrderFormActivity form = orderForm(goods("101", "双人下午茶套餐", "\uffe558.00", "1", "0", "5"));
		form.phoneText.setText("13900000000");
		form.findViewById(R.id.orderform_submit).performClick();
		TestStub.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
		final PayOrderFormActivity pay = next(form, PayOrderFormActivity.class);
		pay.findViewById(R.id.payorderform_submit).performClick();
		TestStub.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(pay.isFinishing());
		// The stored flag stays "0", and the list below shows this order with the unpaid status
		// and a pay button.
		assertEquals("0", server.orders.get(pay.orderNum).get("flag").getAsString());

		final MyOrderListActivity mine = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
		TestStub.waitFor(() -> mine.orders.size() > 0);
		ListView list = (ListView) mine.findViewById(R.id.myorderlist_list);
		View row = mine.adapter.getView(0, null, list);
		assertEquals("未支付", ((TextView) row.findViewById(R.id.order_status)).getText().toString());
		View payButton = row.findViewById(R.id.order_status_bt);
		assertEquals(View.VISIBLE, payButton.getVisibility());
		payButton.performClick();
		final PayOrderFormActivity again = next(mine, PayOrderFormActivity.class);
		// The reopened pay screen loads the order again, so its number and total are read only
		// after goodsName is set.
		TestStub.waitFor(() -> again.goodsName != null);
		assertEquals(pay.orderNum, text(again, R.id.payorderform_ordernum));
		assertEquals("\uffe558.00", text(again, R.id.payorderform_total));
	}

	@Test
	public void submittingWithoutADeliveryTypeAsksForOne() throws Exception {
		// delivertype "3" offers delivery rows, but none is picked, so the submit click shows the
		// toast at once.
		OrderFormActivity form = orderForm(goods("102", "湘莲礼盒", "\uffe599.00", "2", "3", "7"));
		form.phoneText.setText("13900000000");
		form.findViewById(R.id.orderform_submit).performClick();
		assertEquals("请选择配送方式！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anAddressAddedEditedAndDeletedInTheListIsSoOnTheServer() throws Exception {
		final AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
		TestStub.waitFor(() -> list.adapter != null);
		// The server keys addresses by the session's current value, and the counts below compare
		// that owner's list before and after.
		String owner = SessionStore.getCurrentValue();
		int before = list.addressList.size();
		list.findViewById(R.id.address_add).performClick();
		saveAddress(list, "李四", "0731-22000001", "株洲市荷塘区新华路2号");
		assertEquals(before + 1, server.addresses.get(owner).size());
		// A newly saved address appears first in the screen's list.
		assertEquals("李四", list.addressList.get(0).getName());

		ListView listView = (ListView) list.findViewById(R.id.address_list);
		// List position 1 holds addressList index 0. The touch reaches the address just added, and
		// the edit screen opens filled with its name.
		TestStub.touch(listView, 1, 50);
		Intent open = shadowOf(list).peekNextStartedActivityForResult().intent;
		final SaveAddressActivity edit = next(list, SaveAddressActivity.class);
		assertEquals("李四", ((EditText) edit.findViewById(R.id.saveaddress_name)).getText().toString());
		((EditText) edit.findViewById(R.id.saveaddress_name)).setText("李四四");
		edit.findViewById(R.id.saveaddress_submit).performClick();
		TestStub.waitFor(() -> edit.isFinishing());
		shadowOf(list).receiveResult(open, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		assertEquals("李四四", list.addressList.get(0).getName());
		assertEquals("李四四", server.addresses.get(owner).get(0).get("name").getAsString());

		// With 1000 the touch brings up the delete confirmation, and its positive button removes
		// the address on the server.
		TestStub.touch(listView, 1, 1000);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestStub.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(before, server.addresses.get(owner).size());
		assertEquals(before, list.addressList.size());
		// Both the server and the screen are back to the first count, and the edited address is no
		// longer first.
		assertTrue(list.addressList.isEmpty() || !"李四四".equals(list.addressList.get(0).getName()));
	}

	@Test
	public void myOrdersKeepTheirRowsWhenTheNextPageOrARefreshBringsNone() throws Exception {
		// The order is added straight to the server for the current owner and removed in finally
		// so other tests do not see it.
		JsonObject order = new JsonObject();
		order.addProperty("owner", SessionStore.getCurrentValue());
		order.addProperty("ordernum", "T0001");
		order.addProperty("goodname", "双人下午茶套餐");
		order.addProperty("paytype", "1");
		order.addProperty("flag", "0");
		server.orders.put("T0001", order);
		try {
			final MyOrderListActivity mine = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
			TestStub.waitFor(() -> mine.orders.size() > 0);
			int loaded = mine.orders.size();
			MyOrdersListDto emptyPage = new MyOrdersListDto();
			emptyPage.setOrderlist(new ArrayList<OrderItemDto>());
			emptyPage.setP("");
			// An empty next page must not clear the rows already loaded or hide the list.
			new OrderListMoreTask(mine).showOrders(emptyPage);
			assertEquals(loaded, mine.orders.size());
			assertEquals(View.VISIBLE, mine.listView.getVisibility());

			// A refresh result with nothing set shows the empty view.
			new OrderListRefreshTask(mine).showOrders(new MyOrdersListDto());
			assertEquals(View.VISIBLE, mine.emptyView.getVisibility());
		} finally {
			server.orders.remove("T0001");
		}
	}

	@Test
	public void theAddRowBelowTheAddressesIsNoAddressToEdit() throws Exception {
		final AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
		TestStub.waitFor(() -> list.adapter != null);
		ListView listView = (ListView) list.findViewById(R.id.address_list);
		// List positions are one ahead of addressList indices, as the touches on row 1 above show,
		// so size + 1 is the row just past the last address. With two addresses it is 3.
		int addRow = list.addressList.size() + 1;
		listView.performItemClick(listView.getAdapter().getView(addRow, null, listView), addRow, 0);
		// A click on that row must not start the edit screen.
		assertEquals(null, shadowOf(list).getNextStartedActivity());
	}
}
