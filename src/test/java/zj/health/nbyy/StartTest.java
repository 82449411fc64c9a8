/*
 * Runs the app's start in Robolectric: the splash screen with optional auto-login from saved
 * preferences, the front page's tiles and turning banner, and the two-step back-key exit. Each
 * test resets shared state, may save login details, and then goes through launch, which waits on
 * the splash screen before picking up the front page it starts.
 */
package zj.health.nbyy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.KeyEvent;
import android.widget.Gallery;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.ui.WelcomeActivity;
import zj.health.nbyy.ui.info.InformationActivity;

/** The app's start: splash, auto-login, front page, exit. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	private FrontPageActivity launch() {
		return launch(false);
	}

	/** Starts the app; the login reply, when one is expected, comes before the fade ends. */
	private FrontPageActivity launch(boolean loginExpected) {
		WelcomeActivity welcome = TestSupport.start(WelcomeActivity.class);
		long replied = System.currentTimeMillis() + 500;
		// With a saved login the wait ends once the login has succeeded; otherwise it waits 500 ms
		// of real time so any late reply has arrived.
		TestSupport.waitFor(() -> loginExpected ? InformationActivity.loggedIn : System.currentTimeMillis() > replied);
		// Advances the main looper by three seconds of virtual time so the splash delay ends and
		// the front page is started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(welcome.isFinishing());
		return TestSupport.next(welcome, FrontPageActivity.class);
	}

	private void saveLogin(String user, String password) {
		// commit writes synchronously, so the splash screen that starts next reads these values.
		org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
				.edit().putBoolean("login_auto", true).putString("userName", user).putString("password", password)
				.commit();
	}

	@Test
	public void autoLoginShowsTheUserOnTheFrontPage() {
		saveLogin("zhangsan", "123456");
		FrontPageActivity front = launch(true);
		assertTrue(InformationActivity.loggedIn);
		String screen = TestSupport.screenText(front);
		System.out.println("Front page:\n" + screen);
		// The logged-in user's name shows on the front page, and the login button is hidden.
		assertTrue(screen, screen.contains("zhangsan"));
		assertEquals(View.GONE, front.findViewById(R.id.user_login).getVisibility());
	}

	@Test
	public void frontPageShowsTheMenuAndTurnsTheBanner() {
		FrontPageActivity front = launch();
		String screen = TestSupport.screenText(front);
		for (String tile : new String[] { "智能导诊", "健康百科", "健康档案", "健康课堂", "医院导航", "预约挂号", "报告查询" })
			assertTrue(tile, screen.contains(tile));
		assertTrue(screen, screen.contains("示例医疗中心百年院庆"));
		// Three returns to the front page leave one turn every period.
		ActivityController<FrontPageActivity> page = Robolectric.buildActivity(FrontPageActivity.class).setup();
		for (int i = 0; i < 3; i++)
			page.stop().restart().start();
		Gallery gallery = page.get().findViewById(R.id.gallery);
		int first = gallery.getSelectedItemPosition();
		TestSupport.waitFor(() -> gallery.getSelectedItemPosition() == first + 1);
		assertTrue(TestSupport.screenText(page.get()).contains("微信公众号上线啦"));
		// Half a second after the turn the position must not have moved again, which extra timers
		// from the restarts would cause.
		long later = System.currentTimeMillis() + 500;
		TestSupport.waitFor(() -> System.currentTimeMillis() > later);
		assertEquals(first + 1, gallery.getSelectedItemPosition());
	}

	@Test
	public void backTwiceExitsAfterAWarning() {
		FrontPageActivity front = launch();
		// The first back press only shows a warning toast.
		front.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("请再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(front.isFinishing());
		// TestSupport.exits reports whether the second press ended the app.
		assertTrue("the app did not exit", TestSupport.exits(() -> front.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
		assertTrue(front.isFinishing());
	}

	@Test
	public void withoutSavedLoginOrWithARefusedOneTheLoginButtonShows() {
		FrontPageActivity front = launch();
		assertEquals(View.VISIBLE, front.findViewById(R.id.user_login).getVisibility());
		// A refused saved login must leave the user logged out, with the login button shown.
		saveLogin("zhangsan", "wrong");
		front = launch();
		assertFalse(InformationActivity.loggedIn);
		assertEquals(View.VISIBLE, front.findViewById(R.id.user_login).getVisibility());
	}
}
