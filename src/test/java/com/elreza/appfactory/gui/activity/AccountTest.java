/*
 * Runs account flows end to end through the real screens against the test server: registering a
 * new phone with an SMS code, logging out and back in, resetting a forgotten password, changing
 * the birthday and applying for membership. The register helper is the shared start. It goes from
 * the home grid's user-centre item to LoginActivity, RegisterActivity and SetPasswordActivity,
 * then resumes the login screen, which the tests expect to open PersonalDataActivity. Each test
 * registers its own number from newPhone, so accounts left on the shared server do not collide.
 * Waits on toasts and on isFinishing cover the server calls, which finish after the clicks.
 */
package com.elreza.appfactory.gui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elreza.appfactory.TestStub;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.stub.StubServer;
import com.elreza.appfactory.util.AppUtils2;

import java.io.ByteArrayInputStream;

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
public class AccountTest {
	/**
	 * Seeded from the clock so that separate runs tend to start at different numbers; the counter
	 * itself keeps growing and is only reduced modulo 10000 where it is used.
	 */
	private static int lastPhone = (int) (System.currentTimeMillis() % 10000);
	private StubServer server;
	private Context context;

	@Before
	public void appStarted() throws Exception {
		server = TestStub.appStarted("1", "株洲");
		context = RuntimeEnvironment.getApplication();
	}

	private static String newPhone() {
		// Example: lastPhone 4321 becomes 4322 and gives 13900004322. At 9999 the increment gives
		// 10000, whose remainder 0 is padded to 0000, giving 13900000000.
		return "1390000" + String.format("%04d", ++lastPhone % 10000);
	}

	/**
	 * Takes the next started intent, asserts that it targets the expected screen, and builds that
	 * screen from the same intent so its extras arrive.
	 */
	private static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Only the latest toast is compared, so the expected text has to be the most recent one shown.
	 */
	private static void toast(String text) throws Exception {
		TestStub.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Registers a new phone as a user does, from the user centre item of the home; returns the login screen. */
	private ActivityController<LoginActivity> register(String phone, String password) throws Exception {
		HomeGridViewActivity home = Robolectric.buildActivity(HomeGridViewActivity.class).setup().get();
		((GridView) home.findViewById(R.id.gridview)).performItemClick(null, home.tabNames.indexOf("个人中心"), 0);
		ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
				shadowOf(home).getNextStartedActivity()).setup();
		login.get().findViewById(R.id.login_register).performClick();
		// Login is paused and stopped, as leaving it for the register screen would do, so it can
		// be restarted at the end like a user returning to it.
		login.pause().stop();
		final RegisterActivity register = next(login.get(), RegisterActivity.class);
		type(register, R.id.register_phone, phone);
		register.findViewById(R.id.register_getcode).performClick();
		toast("我们已将短信验证码发送到您的手机");
		// Types a code that is surely wrong: 111111 if the server's code happens to be 000000,
		// otherwise 000000. This way the refusal toast is always reached before the right code is
		// sent.
		type(register, R.id.register_smscode, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
		register.findViewById(R.id.register_submit).performClick();
		toast("验证码错误");
		type(register, R.id.register_smscode, server.lastSmsCode(phone));
		register.findViewById(R.id.register_submit).performClick();
		// The register screen finishes only once the code is accepted; only then is the
		// set-password intent waiting to be taken.
		TestStub.waitFor(() -> register.isFinishing());

		final SetPasswordActivity setPassword = next(register, SetPasswordActivity.class);
		type(setPassword, R.id.setpassword_password, password);
		type(setPassword, R.id.setpassword_confirm, password);
		setPassword.findViewById(R.id.setpassword_submit).performClick();
		TestStub.waitFor(() -> setPassword.isFinishing());
		// Bringing login back to the front is the point at which it is expected to notice the new
		// login and move on to the user centre.
		login.restart().start().resume();
		return login;
	}

	private LoginActivity logIn(String phone, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_username, phone);
		type(login, R.id.login_password, password);
		login.findViewById(R.id.login_submit).performClick();
		return login;
	}

	@Test
	public void aNewPhoneRegistersWithTheServersCodeAndIsLoggedInToTheUserCentre() throws Exception {
		String phone = newPhone();
		ActivityController<LoginActivity> login = register(phone, "secret1");
		// Registration alone must leave the user logged in, without a separate login.
		assertTrue(AppUtils2.getBoolean(context, "isUserLoginSuccess", false));
		PersonalDataActivity centre = next(login.get(), PersonalDataActivity.class);
		assertEquals(phone, text(centre, R.id.personaldata_phone));
		Class<?>[] screens = { MyOrderListActivity.class, MyVoteListActivity.class, MyVoucherListActivity.class,
				AddressListActivity.class };
		ListView rows = (ListView) centre.findViewById(R.id.personaldata_list);
		// Rows 0 to 3 of the centre list must open orders, votes, vouchers and addresses in that
		// order; each click's intent is taken before the next click.
		for (int i = 0; i < screens.length; i++) {
			rows.performItemClick(null, i, 0);
			assertEquals(screens[i].getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
		}
		// A new account must get exactly one voucher on the server, owned by "user:" followed by
		// the phone.
		assertEquals(1, server.userVouchers.stream().filter(v -> ("user:" + phone).equals(
				v.get("owner").getAsString())).count());
	}

	@Test
	public void afterLogoutTheRightPasswordLogsInAndAWrongOneIsRefused() throws Exception {
		String phone = newPhone();
		final PersonalDataActivity centre = next(register(phone, "secret1").get(), PersonalDataActivity.class);
		centre.findViewById(R.id.personaldata_logout).performClick();
		TestStub.waitFor(() -> centre.isFinishing());
		// Reading with a default of true means the check passes only if false was actually saved,
		// not if the key is simply missing.
		assertEquals(false, AppUtils2.getBoolean(context, "isUserLoginSuccess", true));

		// logIn returns right after the click, so the refusal is confirmed by waiting for its
		// toast.
		logIn(phone, "secret2");
		toast("用户名或密码错误");
		final LoginActivity login = logIn(phone, "secret1");
		TestStub.waitFor(() -> login.isFinishing());
		assertEquals(PersonalDataActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent()
				.getClassName());
		// A successful login also saves the phone as the username.
		assertEquals(phone, AppUtils2.getString(context, "username", ""));
	}

	@Test
	public void aForgottenPasswordIsResetAndTheNewOneLogsIn() throws Exception {
		String phone = newPhone();
		final PersonalDataActivity centre = next(register(phone, "secret1").get(), PersonalDataActivity.class);
		centre.findViewById(R.id.personaldata_logout).performClick();
		TestStub.waitFor(() -> centre.isFinishing());

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_username, phone);
		// The username is typed before tapping forget, so the reset screen opened next belongs to
		// this phone.
		login.findViewById(R.id.login_forget).performClick();
		final SetNewPassActivity reset = next(login, SetNewPassActivity.class);
		type(reset, R.id.setnewpass_newpass, "changed9");
		type(reset, R.id.setnewpass_confirm, "changed9");
		reset.findViewById(R.id.setnewpass_submit).performClick();
		toast("密码修改成功！");
		LoginActivity again = next(reset, LoginActivity.class);
		// After the reset, a login screen opens with the phone already filled in.
		assertEquals(phone, text(again, R.id.login_username));
		final LoginActivity loggedIn = logIn(phone, "changed9");
		TestStub.waitFor(() -> loggedIn.isFinishing());
		assertTrue(AppUtils2.getBoolean(context, "isUserLoginSuccess", false));
	}

	@Test
	public void theUserCentreChangesTheBirthdayOnTheServer() throws Exception {
		String phone = newPhone();
		final PersonalDataActivity centre = next(register(phone, "secret1").get(), PersonalDataActivity.class);
		centre.findViewById(R.id.personaldata_birthday_layout).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Months count from zero, so (2001, 0, 2) is 2 January and is expected as 2001-01-02.
		picker.updateDate(2001, 0, 2);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The change is saved after a server call, so the test waits on the saved birth value and
		// then checks both the screen and the server's record for this phone.
		TestStub.waitFor(() -> "2001-01-02".equals(AppUtils2.getString(context, "birth", "")));
		assertEquals("2001-01-02", text(centre, R.id.personaldata_birthday));
		assertEquals("2001-01-02", server.users.get(phone).get("birth").getAsString());
	}

	@Test
	public void anApplicationForMembershipIsShownInTheUserCentre() throws Exception {
		// Only the logged-in state matters here; the phone is not needed again.
		register(newPhone(), "secret1");
		HomeGridViewActivity home = Robolectric.buildActivity(HomeGridViewActivity.class).setup().get();
		((GridView) home.findViewById(R.id.gridview)).performItemClick(null, home.tabNames.indexOf("会员服务"), 0);
		final MemberServiceActivity service = next(home, MemberServiceActivity.class);
		// The membership data loads after setup, so the description is checked only once
		// memberService is set.
		TestStub.waitFor(() -> service.memberService != null);
		assertEquals("填写昵称、性别和生日即可免费申请。", text(service, R.id.memberservice_applydesc));
		service.findViewById(R.id.memberservice_apply).performClick();

		final ApplyMemberActivity apply = next(service, ApplyMemberActivity.class);
		apply.findViewById(R.id.applymember_avatar).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.getpicture_gallery).performClick();
		// Choosing the gallery starts an ACTION_PICK request that waits for a result.
		Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		Uri picture = Uri.parse("content://media/external/images/media/1");
		// The content resolver is given 64 bytes for the picked URI, and the result is then
		// delivered as if the gallery had answered with that picture.
		shadowOf(context.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[64]));
		shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
		type(apply, R.id.applymember_nickname, "小马");
		apply.findViewById(R.id.applymember_gender_layout).performClick();
		Dialog gender = ShadowDialog.getLatestDialog();
		gender.findViewById(R.id.gender_female).performClick();
		apply.findViewById(R.id.applymember_birthday_layout).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Month 4 is May, so (1995, 4, 20) must appear as 1995-05-20.
		picker.updateDate(1995, 4, 20);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Submitting waits until the chosen birthday is shown in the form.
		TestStub.waitFor(() -> text(apply, R.id.applymember_birthday).length() > 0);
		apply.findViewById(R.id.applymember_submit).performClick();
		TestStub.waitFor(() -> apply.isFinishing());
		assertEquals("申请成功！", ShadowToast.getTextOfLatestToast());

		String avatar = AppUtils2.getString(context, "headportraiturl", "");
		// After the upload the saved avatar URL must hold the server's avatar path; the URL is
		// passed as the message so a failure shows its value.
		assertTrue(avatar, avatar.contains("/appfactory/avatar/"));
		// A fresh centre built without extras must show the nickname, gender and birthday that the
		// application saved.
		PersonalDataActivity centre = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
		assertEquals("小马", text(centre, R.id.personaldata_nickname));
		assertEquals("女", text(centre, R.id.personaldata_gender));
		assertEquals("1995-05-20", text(centre, R.id.personaldata_birthday));
	}
}
