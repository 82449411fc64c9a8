/*
 * Robolectric tests of the account screens, driven through the real activities. Each test resets
 * the shared test state and sets up a front page. It reaches the other screens by clicking views
 * and taking the activity they start. Text goes straight into EditTexts, and each server round
 * trip is awaited through the toast that answers it. Results are checked in three places: the
 * static login state on InformationActivity and FrontPageActivity, the "UserInfo"
 * SharedPreferences, and the user records held by TestSupport.server.
 */
package zj.health.nbyy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.ui.info.ChangePswActivity;
import zj.health.nbyy.ui.info.FindPswActivity;
import zj.health.nbyy.ui.info.InformationActivity;
import zj.health.nbyy.ui.info.UserInfoDetailActivity;
import zj.health.nbyy.ui.info.UserLoginActivity;
import zj.health.nbyy.ui.info.UserSignActivity;

/** Account: log in, register, find and change password, personal centre, profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * Front page kept for the whole test; the login and centre screens are started from it, and
	 * pausing and resuming it makes it show the current login state again.
	 */
	private ActivityController<FrontPageActivity> frontPage;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		frontPage = Robolectric.buildActivity(FrontPageActivity.class).setup();
	}

	/**
	 * The preferences file where the login screen keeps the remembered name, password and the
	 * remember and auto-login switches.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * performClick runs the view's click listener at once, so any activity it starts is recorded
	 * before the next step.
	 */
	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** Clicks and waits for the toast that answers. */
	private static String clickForToast(Activity a, int id) {
		// Clears earlier toasts so that the wait below ends only on the toast this click produces.
		ShadowToast.reset();
		click(a, id);
		TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	private UserLoginActivity openLogin() {
		click(frontPage.get(), R.id.user_login);
		return TestSupport.next(frontPage.get(), UserLoginActivity.class);
	}

	/** Logs in through the login screen; returns its toast and leaves the front page resumed. */
	private String login(String name, String password) {
		// The login screen is opened from the front page's user_login button, which the first test
		// shows to be gone once logged in.
		UserLoginActivity login = openLogin();
		type(login, R.id.userName, name);
		type(login, R.id.password, password);
		String toast = clickForToast(login, R.id.sign_in);
		// Pausing and resuming the front page makes it show the new login state before the caller
		// inspects it.
		frontPage.pause().resume();
		return toast;
	}

	/**
	 * The centre is opened by clicking the user name shown on the front page, so a login must come
	 * first.
	 */
	private InformationActivity openCentre() {
		click(frontPage.get(), R.id.login_user_name);
		return TestSupport.next(frontPage.get(), InformationActivity.class);
	}

	/**
	 * Scans the server's users for an exact loginName match and returns the live record, so later
	 * changes to it show up; returns null when no user matches.
	 */
	private static JSONObject serverUser(String name) throws Exception {
		for (int i = 0; i < TestSupport.server.list("users").length(); i++)
			if (TestSupport.server.list("users").getJSONObject(i).getString("loginName").equals(name))
				return TestSupport.server.list("users").getJSONObject(i);
		return null;
	}

	/**
	 * A successful login sets the static flag, puts the name on the front page, hides the login
	 * button and stores the password as typed, not as its digest.
	 */
	@Test
	public void loginShowsTheUserOnTheFrontPage() {
		assertEquals("登录成功", login("zhangsan", "123456"));
		assertTrue(InformationActivity.loggedIn);
		assertTrue(TestSupport.screenText(frontPage.get()).contains("zhangsan"));
		assertEquals(View.GONE, frontPage.get().findViewById(R.id.user_login).getVisibility());
		assertEquals("123456", prefs().getString("password", ""));
	}

	@Test
	public void loginRefusesEmptyFieldsAndAWrongPassword() {
		// With both fields empty the screen refuses before any server call; a wrong password is
		// refused by the server and the login screen stays open.
		UserLoginActivity login = openLogin();
		assertEquals("请输入用户名和密码", clickForToast(login, R.id.sign_in));
		type(login, R.id.userName, "zhangsan");
		type(login, R.id.password, "654321");
		assertEquals("登录失败，用户名或密码错误", clickForToast(login, R.id.sign_in));
		assertFalse(login.isFinishing());
		assertFalse(InformationActivity.loggedIn);
	}

	@Test
	public void rememberOffForgetsTheAccountAndAutoLoginLogsInAtOnce() {
		UserLoginActivity login = openLogin();
		// Each click toggles a switch; since the password is not stored afterwards,
		// remember-password starts on and is turned off here, while auto-login is turned on.
		click(login, R.id.rember_psw);
		click(login, R.id.login_auto);
		type(login, R.id.userName, "zhangsan");
		type(login, R.id.password, "123456");
		clickForToast(login, R.id.sign_in);
		assertFalse(prefs().contains("password"));
		assertTrue(prefs().getBoolean("login_auto", false));
		// Seeds the preferences with a different remembered account, so the auto-login below can
		// only succeed by reading them and not by reusing the last typed account.
		prefs().edit().putBoolean("rember_psw", true).putString("userName", "lisi").putString("password", "abc123")
				.commit();
		InformationActivity.loggedIn = false;
		UserLoginActivity auto = TestSupport.start(UserLoginActivity.class);
		// With auto-login on and credentials stored, the login screen logs in by itself and
		// finishes without any click.
		TestSupport.waitFor(auto::isFinishing);
		assertEquals("lisi", FrontPageActivity.currentUser.getUserName());
	}

	@Test
	public void registerOpensTheCentreAsTheNewUser() throws Exception {
		UserLoginActivity login = openLogin();
		click(login, R.id.registration);
		UserSignActivity sign = TestSupport.next(login, UserSignActivity.class);
		type(sign, R.id.real_name, "王五");
		type(sign, R.id.user_name, "wangwu");
		type(sign, R.id.set_password, "pw1");
		// Mismatched passwords are refused before the server is asked.
		type(sign, R.id.confirm_password, "pw2");
		assertEquals("两次输入的密码不一致", clickForToast(sign, R.id.sign_up));
		type(sign, R.id.confirm_password, "pw1");
		click(sign, R.id.sign_up);
		// Registration logs the new user in and opens the personal centre, whose session the
		// server maps back to the new login name.
		TestSupport.waitFor(() -> InformationActivity.loggedIn);
		InformationActivity centre = TestSupport.next(sign, InformationActivity.class);
		assertTrue(TestSupport.screenText(centre).contains("王五"));
		assertEquals("wangwu", TestSupport.server.user(InformationActivity.sessionId).getString("loginName"));
		// The registration screen is still usable after the first sign-up; a name that is already
		// taken is refused by the server.
		type(sign, R.id.user_name, "zhangsan");
		assertEquals("用户名已存在", clickForToast(sign, R.id.sign_up));
	}

	@Test
	public void findPasswordShowsTheServersAnswer() {
		UserLoginActivity login = openLogin();
		click(login, R.id.password_find);
		FindPswActivity find = TestSupport.next(login, FindPswActivity.class);
		// A phone number with no account gives the server's not-found message and the screen stays
		// open; a known number gives a toast naming the account and closes it.
		type(find, R.id.password, "13900000000");
		assertEquals("未找到该手机号或身份证号注册的帐号", clickForToast(find, R.id.registration));
		assertFalse(find.isFinishing());
		type(find, R.id.password, "13800000001");
		assertTrue(clickForToast(find, R.id.registration).contains("zhangsan"));
		assertTrue(find.isFinishing());
	}

	@Test
	public void changedPasswordReplacesTheOldOne() {
		login("zhangsan", "123456");
		InformationActivity centre = openCentre();
		click(centre, R.id.change_psw);
		ChangePswActivity change = TestSupport.next(centre, ChangePswActivity.class);
		type(change, R.id.userName, "zhangsan");
		type(change, R.id.password, "654321");
		// A confirmation that differs from the new password is refused locally, and the screen
		// stays open for another try.
		type(change, R.id.password_config, "654320");
		assertEquals("两次输入的密码不一致", clickForToast(change, R.id.registration));
		type(change, R.id.password_config, "654321");
		assertEquals("密码修改成功", clickForToast(change, R.id.registration));
		assertTrue(change.isFinishing());
		// The stored password is updated too, so a later auto-login uses the new one.
		assertEquals("654321", prefs().getString("password", ""));
		// Clearing the static flag logs out locally, and the resume refreshes the front page so
		// that the login button is shown again.
		InformationActivity.loggedIn = false;
		frontPage.pause().resume();
		// The server now refuses the old password and accepts only the new one.
		assertEquals("登录失败，用户名或密码错误", login("zhangsan", "123456"));
		assertEquals("登录成功", login("zhangsan", "654321"));
	}

	@Test
	public void centreShowsTheUserAndLogsOut() {
		login("zhangsan", "123456");
		InformationActivity centre = openCentre();
		String screen = TestSupport.screenText(centre);
		// The screen text is the failure message, so a failed check prints what was shown.
		assertTrue(screen, screen.contains("张三") && screen.contains("浙江省宁波市"));
		click(centre, R.id.back);
		// Back starts the front page without logging out; the nomorl button also starts it and
		// clears the login flag.
		assertEquals(FrontPageActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
		click(centre, R.id.nomorl);
		Intent next = shadowOf(centre).getNextStartedActivity();
		assertEquals(FrontPageActivity.class.getName(), next.getComponent().getClassName());
		assertFalse(InformationActivity.loggedIn);
		frontPage.pause().resume();
		assertEquals(View.VISIBLE, frontPage.get().findViewById(R.id.user_login).getVisibility());
	}

	@Test
	public void profileSavesThroughTheServer() throws Exception {
		// Logs in as the second seeded user, whose profile shows its phone number.
		login("lisi", "abc123");
		InformationActivity centre = openCentre();
		click(centre, R.id.user_info_detail);
		UserInfoDetailActivity detail = TestSupport.next(centre, UserInfoDetailActivity.class);
		assertTrue(TestSupport.screenText(detail).contains("13800000002"));
		type(detail, R.id.id_card, "33020319900202002X");
		type(detail, R.id.treatement_card, "B2000002");
		type(detail, R.id.login_name, "zhangsan");
		// Renaming to a taken login name is refused, the screen stays open and the current user
		// keeps its old name.
		assertEquals("用户名已存在", clickForToast(detail, R.id.edit_commit));
		assertFalse(detail.isFinishing());
		assertEquals("lisi", FrontPageActivity.currentUser.getUserName());
		type(detail, R.id.login_name, "lisi88");
		assertEquals("保存成功", clickForToast(detail, R.id.edit_commit));
		assertTrue(detail.isFinishing());
		// The server derives gender and birthday from the ID card: in the 18-digit card, digits 7
		// to 14 give 19900202 and the even 17th digit 2 gives "1".
		assertEquals("1", serverUser("lisi88").getString("gender"));
		assertEquals("19900202", serverUser("lisi88").getString("birthday"));
		click(centre, R.id.user_info_detail);
		detail = TestSupport.next(centre, UserInfoDetailActivity.class);
		assertTrue(TestSupport.screenText(detail).contains("B2000002"));
		// A 15-digit card: its digits 850101 become birthday 19850101, and its odd last digit 3
		// gives gender "0".
		type(detail, R.id.id_card, "330203850101123");
		clickForToast(detail, R.id.edit_commit);
		assertEquals("0", serverUser("lisi88").getString("gender"));
		assertEquals("19850101", serverUser("lisi88").getString("birthday"));
	}
}
