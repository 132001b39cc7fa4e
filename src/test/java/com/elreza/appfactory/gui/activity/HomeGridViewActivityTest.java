/*
 * Tests the grid home screen and the about screen, starting from a saved city (id 2) and a config
 * that the test server returns for merchant 1001. The tests cover: the about item and its data, a
 * city picked on the about screen, the columns and images for grid styles 4 to 6, exiting with the
 * back key, passing other keys through, and the offer to switch to a located city. dialogOf ties a
 * shown dialog to one home instance, because dialogs from screens of earlier tests can still be in
 * ShadowDialog's list.
 */
package com.elreza.appfactory.gui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.elreza.appfactory.TestStub;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.dto.ConfigDto;
import com.elreza.appfactory.dto.RequestConfigDto;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeGridViewActivityTest {
	private Context context;

	@Before
	public void savedCityAndConfig() throws Exception {
		TestStub.server();
		context = RuntimeEnvironment.getApplication();
		CityDto city = new CityDto();
		city.setId("2");
		city.setName("长沙");
		AppUtils2.saveCity(context, city);
		RequestConfigDto request = new RequestConfigDto();
		request.setMerchantid("1001");
		// The fetched config is saved before any screen is built, so every test starts its screens
		// with this merchant's config.
		AppUtils2.saveConfig(context.getResources(), new ApiServiceImpl().fetchConfig(context, request, false));
	}

	@Test
	public void theAboutItemOpensTheAboutScreenWithTheSeedsAboutData() throws Exception {
		HomeGridViewActivity home = Robolectric.buildActivity(HomeGridViewActivity.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.gridview);
		grid.performItemClick(null, home.tabNames.indexOf("关于我们"), 0);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
		// The about screen receives the grid item's label as its title extra and shows it as its
		// heading.
		assertEquals("关于我们", intent.getStringExtra("title"));

		final AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		// The about data arrives after setup, so its fields are checked only once aboutInfo is
		// set.
		TestStub.waitFor(() -> about.aboutInfo != null);
		assertEquals("关于我们", ((TextView) about.findViewById(R.id.about_title)).getText().toString());
		assertEquals("马拉优惠株洲旗舰店", ((TextView) about.findViewById(R.id.about_shopname)).getText().toString());
		assertEquals("好货不贵，天天优惠", ((TextView) about.findViewById(R.id.about_slogan)).getText().toString());
		assertEquals("service@malayouhuo.example", ((TextView) about.findViewById(R.id.about_link)).getText().toString());
	}

	@Test
	public void theAboutScreenTakesAPickedCityWhenNoneWasSaved() throws Exception {
		// The saved city entry is overwritten with an empty string before an about screen is built
		// without an intent.
		AppUtils2.saveString(context, "city", "");
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		CityDto picked = new CityDto();
		picked.setId("1");
		picked.setName("株洲");
		// The result is delivered with request code 1 and a choiceCity extra, the way a city
		// picker would answer, and the city button must then show the picked name.
		about.onActivityResult(1, android.app.Activity.RESULT_OK, new Intent().putExtra("choiceCity", picked));
		assertEquals("株洲", ((Button) about.findViewById(R.id.homepage_city)).getText().toString());
	}

	@Test
	public void eachGridStyleLaysTheItemsOutInItsColumnsWithARealCellSize() throws Exception {
		int[] columns = { 1, 2, 3 };
		// Example: style 4 reads columns[0] and expects 1 column, 5 expects 2 and 6 expects 3;
		// only style 4 hides the item image.
		for (int style = 4; style <= 6; style++) {
			RequestConfigDto request = new RequestConfigDto();
			request.setMerchantid("1001");
			// A fresh config is fetched on each pass, so only the one style name changes between
			// passes.
			ConfigDto config = new ApiServiceImpl().fetchConfig(context, request, false);
			config.getStyle().get(0).setName(String.valueOf(style));
			AppUtils2.saveConfig(context.getResources(), config);

			final HomeGridViewActivity home = Robolectric.buildActivity(HomeGridViewActivity.class).setup().get();
			// The checks run only after this screen has shown its own dialog, which marks its
			// startup work as done.
			TestStub.waitFor(() -> dialogOf(home) != null);
			GridView grid = (GridView) home.findViewById(R.id.gridview);
			assertEquals(columns[style - 4], grid.getNumColumns());
			// The cell sizes are static fields on BaseActivity; both must be above zero once this
			// style's grid has been laid out.
			assertTrue(BaseActivity.gridItemWidth > 0 && BaseActivity.gridItemHeight > 0);
			View image = grid.getAdapter().getView(0, null, grid).findViewById(R.id.image);
			assertEquals(style == 4 ? View.GONE : View.VISIBLE, image.getVisibility());
		}
	}

	@Test
	public void aSecondBackPressWithinOneSecondClosesTheHome() {
		HomeGridViewActivity home = Robolectric.buildActivity(HomeGridViewActivity.class).setup().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		home.dispatchKeyEvent(back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());

		// The second press comes right after the first, inside the window, so the screen must
		// finish.
		home.dispatchKeyEvent(back);
		assertTrue(home.isFinishing());
	}

	@Test
	public void otherKeysReachTheFocusedView() {
		HomeGridViewActivity home = Robolectric.buildActivity(HomeGridViewActivity.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.gridview);
		// A one-element array lets the listener record the key from inside the lambda.
		final int[] keys = new int[1];
		grid.setFocusableInTouchMode(true);
		grid.requestFocus();
		grid.setOnKeyListener((v, keyCode, event) -> {
			keys[0] = keyCode;
			// Returning false leaves the event unconsumed, so the test sees the key reach the view
			// without stopping it.
			return false;
		});
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		assertEquals(KeyEvent.KEYCODE_DPAD_RIGHT, keys[0]);
	}

	@Test
	public void aLocatedCityThatDiffersIsOfferedAndConfirmingSavesIt() throws Exception {
		// The test sets the position as latitude then longitude. The location saved below is
		// expected longitude first, with 113.1340 written as 113.134.
		System.setProperty("stub.location", "27.8274,113.1340");
		final HomeGridViewActivity home = Robolectric.buildActivity(HomeGridViewActivity.class).setup().get();
		TestStub.waitFor(() -> dialogOf(home) != null);

		Dialog dialog = dialogOf(home);
		// The dialog must show the saved city, 长沙, as old and the located one as new.
		assertEquals("长沙", ((TextView) dialog.findViewById(R.id.changecity_oldcity)).getText().toString());
		assertEquals("株洲", ((TextView) dialog.findViewById(R.id.changecity_newcity)).getText().toString());
		((Button) dialog.findViewById(R.id.changecity_change)).performClick();

		// Confirming must save the new city, update the home's city button and store the location.
		assertEquals("株洲", AppUtils2.getCity(context).getName());
		assertEquals("株洲", ((Button) home.findViewById(R.id.city)).getText().toString());
		assertEquals("113.134,27.8274", AppUtils2.getString(context, "location", ""));
	}

	/** The dialog this screen opened (a screen of an earlier test may still finish its own work). */
	private static Dialog dialogOf(HomeGridViewActivity home) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Matching is by the dialog's base context, so a dialog opened by another screen is
			// skipped.
			if (((ContextWrapper) dialog.getContext()).getBaseContext() == home) {
				return dialog;
			}
		}
		// Returning null lets waitFor keep polling until this screen's dialog appears.
		return null;
	}
}
