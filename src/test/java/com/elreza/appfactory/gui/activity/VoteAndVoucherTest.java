/*
 * Drives the vote and voucher screens end to end under Robolectric, against the stub server that
 * appStarted returns for city 株洲. Each test opens a screen from the home grid or builds it
 * directly. It waits with TestStub.waitFor for the screen's asynchronous load. It then checks the
 * loaded lists, row views, toasts and the next started activity. Seed votes and seed vouchers that
 * a test removes or adds are put back in a finally block.
 */
package com.elreza.appfactory.gui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elreza.appfactory.TestStub;
import com.elreza.appfactory.dto.MyVoteItemDto;
import com.elreza.appfactory.dto.MyVotesDto;
import com.elreza.appfactory.dto.VoteListDto;
import com.elreza.appfactory.dto.VoucherListDto;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.stub.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VoteAndVoucherTest {
	/**
	 * The current test's stub server; its seed JsonObject and userVouchers list are edited
	 * directly to shape what the screens load.
	 */
	private StubServer server;

	@Before
	public void appStarted() throws Exception {
		server = TestStub.appStarted("1", "株洲");
	}

	/**
	 * Opens the home grid, clicks the tile at item's index in tabNames, and returns the screen
	 * that click started; an item missing from tabNames would click index -1.
	 */
	private static <T extends Activity> T fromHome(String item, Class<T> screen) {
		HomeGridViewActivity home = Robolectric.buildActivity(HomeGridViewActivity.class).setup().get();
		((GridView) home.findViewById(R.id.gridview)).performItemClick(null, home.tabNames.indexOf(item), 0);
		return next(home, screen);
	}

	private static <T extends Activity> T next(Activity from, Class<T> screen) {
		// getNextStartedActivity takes the intent off the shadow's queue, so each started screen
		// can be fetched once; a null intent would fail on getComponent.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// setup runs create, start and resume and makes the screen visible, so its load has begun
		// before this returns.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static View row(ListView list, int position) {
		// Builds a new row with no view to reuse, so it shows the adapter's data at the time of
		// the call; tests call it again after a vote to see the new counts.
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void theVoteListShowsTheOpenVotesAndTheEndedTabTheEndedOnes() throws Exception {
		final VoteListActivity list = fromHome("投票", VoteListActivity.class);
		// Votes load asynchronously; the wait ends once the screen has set its list.
		TestStub.waitFor(() -> list.votes != null);
		assertEquals(1, list.votes.size());
		assertEquals("最受欢迎的甜点", list.votes.get(0).getName());
		// The ended tab reloads into the same field, which is already non-null, so the wait keys
		// on the first name changing to 新店选址.
		list.overButton.performClick();
		TestStub.waitFor(() -> "新店选址".equals(list.votes.get(0).getName()));
		assertEquals(1, list.votes.size());
	}

	@Test
	public void aFingerOnTheReloadLineAfterAFailedLoadLoadsTheVoteList() throws Exception {
		JsonElement votes;
		// With the votes entry taken out of the seed, the first load fails and the retry line
		// appears; the finally block puts the same element back even if the wait fails, so the
		// retry load and later tests see it.
		synchronized (server) {
			votes = server.seed.remove("votes");
		}
		final VoteListActivity list;
		try {
			list = fromHome("投票", VoteListActivity.class);
			TestStub.waitFor(() -> list.retryView.getVisibility() == View.VISIBLE);
		} finally {
			synchronized (server) {
				server.seed.add("votes", votes);
			}
		}
		// Idling the main looper lets layout run, so the retry line gets a size and a window
		// position; without it the height check would fail.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.retryView.getHeight() > 0);
		int[] at = new int[2];
		list.retryView.getLocationInWindow(at);
		// Centre of the retry line in window coordinates, e.g. a line at (0,400) that is 480 by 60
		// gives (240,430).
		float x = at[0] + list.retryView.getWidth() / 2f;
		float y = at[1] + list.retryView.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		// A down and then an up at the same point, 50 ms apart, go through the activity's dispatch
		// and so reach the retry line as a tap.
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
		TestStub.waitFor(() -> list.votes != null);
		assertEquals("最受欢迎的甜点", list.votes.get(0).getName());
		assertEquals(View.GONE, list.retryView.getVisibility());
	}

	@Test
	public void aVoteShowsItsCountsOnceCastIsRefusedASecondTimeAndIsListedInMyVotes() throws Exception {
		final VoteListActivity list = fromHome("投票", VoteListActivity.class);
		TestStub.waitFor(() -> list.votes != null);
		// Position 1 of the list view opens vote 301, as the extra check shows.
		list.listView.performItemClick(null, 1, 0);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals("301", open.getStringExtra("voteId"));
		final VoteDetailsActivity first = Robolectric.buildActivity(VoteDetailsActivity.class, open).setup().get();
		// Both detail screens are built from one intent and loaded before either votes, so the
		// second still shows status 0 and its submit reaches the server after the first vote is
		// cast.
		final VoteDetailsActivity second = Robolectric.buildActivity(VoteDetailsActivity.class, open).setup().get();
		TestStub.waitFor(() -> "0".equals(first.voteStatus.toString()) && "0".equals(second.voteStatus.toString()));

		ListView choices = (ListView) first.findViewById(R.id.votedetails_list);
		// Submitting with no choice ticked only gives a toast.
		first.findViewById(R.id.votedetails_submit).performClick();
		assertEquals("请选择投票选项", ShadowToast.getTextOfLatestToast());
		row(choices, 1).findViewById(R.id.votechoice_checkbox).performClick();
		first.findViewById(R.id.votedetails_submit).performClick();
		TestStub.waitFor(() -> "1".equals(first.voteStatus.toString()));
		assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
		// A fresh row is taken after the vote: the single vote gives row 1 "1人" and "100%", and
		// row 2 "0人".
		View chosen = row(choices, 1);
		assertEquals("1人", text(chosen, R.id.votechoice_number));
		assertEquals("100%", text(chosen, R.id.votechoice_percent));
		assertEquals("0人", text(row(choices, 2), R.id.votechoice_number));

		ListView again = (ListView) second.findViewById(R.id.votedetails_list);
		row(again, 2).findViewById(R.id.votechoice_checkbox).performClick();
		second.findViewById(R.id.votedetails_submit).performClick();
		// The refusal arrives as a toast after the second screen's server reply, so the test waits
		// on its text; the server still counts one vote for 301.
		TestStub.waitFor(() -> "您已经投过了票".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, server.voteCount("301"));

		// My votes list the cast vote, with the chosen option as its key.
		final MyVoteListActivity mine = Robolectric.buildActivity(MyVoteListActivity.class).setup().get();
		TestStub.waitFor(() -> mine.votes != null);
		assertEquals("最受欢迎的甜点", mine.votes.get(0).getName());
		assertEquals("芒果班戟", mine.votes.get(0).getKey());
	}

	@Test
	public void myVotesAddTheNextPageAndTheVoteListTakesAReplyWithoutVotes() throws Exception {
		final MyVoteListActivity mine = Robolectric.buildActivity(MyVoteListActivity.class).setup().get();
		TestStub.waitFor(() -> mine.votes != null);
		// showVotes is called directly with two hand-made one-vote pages; each call adds to the
		// votes already loaded, so the count grows by 2.
		int loaded = mine.votes.size();
		for (String id : new String[] { "9301", "9302" }) {
			MyVoteItemDto vote = new MyVoteItemDto();
			vote.setId(id);
			MyVotesDto page = new MyVotesDto();
			page.setVotes(new ArrayList<MyVoteItemDto>());
			page.getVotes().add(vote);
			page.setP("");
			new MyVoteListLoadTask(mine).showVotes(page);
		}
		assertEquals(loaded + 2, mine.votes.size());

		final VoteListActivity list = fromHome("投票", VoteListActivity.class);
		TestStub.waitFor(() -> list.votes != null);
		// A reply with no votes shows the empty view.
		new RefreshVoteListTask(list).showVoteList(new VoteListDto());
		assertEquals(View.VISIBLE, list.emptyView.getVisibility());
	}

	@Test
	public void theVoucherListAddsTheNextPageToTheFirst() throws Exception {
		// Ten copies of the first seed voucher, with ids 4901 to 4910, make 11 in all, one more
		// than the first page of 10.
		JsonArray vouchers = server.seed.getAsJsonArray("vouchers");
		synchronized (server) {
			for (int i = 1; i <= 10; i++) {
				JsonObject copy = vouchers.get(0).getAsJsonObject().deepCopy();
				copy.addProperty("id", String.valueOf(4900 + i));
				vouchers.add(copy);
			}
		}
		try {
			final VoucherListActivity list = fromHome("代金券", VoucherListActivity.class);
			TestStub.waitFor(() -> list.vouchers != null);
			assertEquals(10, list.vouchers.size());
			ListView rows = list.listView;
			// The last adapter row is built and clicked; that click loads the next page, which
			// brings the eleventh voucher.
			rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows).performClick();
			TestStub.waitFor(() -> list.vouchers.size() > 10);
			assertEquals(11, list.vouchers.size());
			// An empty reply leaves the 11 loaded vouchers unchanged.
			new VoucherListTask(list).showVoucherList(new VoucherListDto());
			assertEquals(11, list.vouchers.size());
		} finally {
			synchronized (server) {
				// Drops the copies from the end, so only the first seed voucher remains for later
				// tests.
				while (vouchers.size() > 1) {
					vouchers.remove(vouchers.size() - 1);
				}
			}
		}
	}

	@Test
	public void theVoucherListShowsTheCitysVouchersAndARowOpensItsDetail() throws Exception {
		final VoucherListActivity list = fromHome("代金券", VoucherListActivity.class);
		TestStub.waitFor(() -> list.vouchers != null);
		assertEquals("10元代金券", list.vouchers.get(0).getName());
		// Position 1 opens the first voucher's detail, which repeats its name and shows status
		// 未购买.
		list.listView.performItemClick(null, 1, 0);
		final MyVoucherDetail detail = next(list, MyVoucherDetail.class);
		TestStub.waitFor(() -> detail.detail != null);
		assertEquals("10元代金券", text(detail.getWindow().getDecorView(), R.id.myvoucherdetail_name));
		assertEquals("未购买", text(detail.getWindow().getDecorView(), R.id.myvoucherdetail_status));
	}

	@Test
	public void myVouchersListsTheVouchersTheUserHoldsWithTheirCode() throws Exception {
		// A voucher held by the current session's user, pointing at voucher 401 and carrying a
		// code, is added before the screen loads.
		JsonObject held = new JsonObject();
		held.addProperty("id", "9001");
		held.addProperty("owner", SessionStore.getCurrentValue());
		held.addProperty("voucherid", "401");
		held.addProperty("code", "202612100001");
		held.addProperty("used", false);
		server.userVouchers.add(held);

		final MyVoucherListActivity mine = Robolectric.buildActivity(MyVoucherListActivity.class).setup().get();
		// This screen counts as loaded once its adapter is set.
		TestStub.waitFor(() -> mine.adapter != null);
		assertEquals("未使用", mine.voucherList.get(0).getFlag().getValue());
		mine.listView.performItemClick(null, 1, 0);
		final MyVoucherDetail detail = next(mine, MyVoucherDetail.class);
		TestStub.waitFor(() -> detail.detail != null);
		assertEquals("券号：202612100001", text(detail.getWindow().getDecorView(), R.id.myvoucherdetail_code));
		// remove returns true only if the entry was still there, and it also clears the entry for
		// later tests, though only once the earlier checks have passed.
		assertTrue(server.userVouchers.remove(held));
	}
}
