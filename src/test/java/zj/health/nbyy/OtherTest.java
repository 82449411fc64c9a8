/*
 * Exercises the app's "more" menu under Robolectric: each row opens its screen, and the two push
 * switches save their state and start or shut down the push service. It also covers the update
 * check against the edition the test server reports, downloading and installing the package, the
 * feedback form's checks and stored record, the share-by-SMS screen, and the static text pages.
 * Each test starts from TestSupport.reset with MessageUtil.updateType set to 0. Most tests reach
 * their screen through openMore.
 */
package zj.health.nbyy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;

import java.io.File;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.pelvofen.updata.manager.service.UpdataService;

import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.ui.PushSettings;
import zj.health.nbyy.ui.other.AboutActivity;
import zj.health.nbyy.ui.other.AboutLawActivity;
import zj.health.nbyy.ui.other.AdviceActivity;
import zj.health.nbyy.ui.other.CardIdHelpActivity;
import zj.health.nbyy.ui.other.FullCheckHelpActivity;
import zj.health.nbyy.ui.other.OtherListActivity;
import zj.health.nbyy.ui.other.RegesitNoticeAboutActivity;
import zj.health.nbyy.ui.other.ShareActivity;
import zj.health.nbyy.ui.other.UpdateActivity;
import zj.health.nbyy.util.MessageUtil;

/** The "more" menu: its rows, update check and download, feedback, share, static pages. */
@RunWith(RobolectricTestRunner.class)
public class OtherTest {
	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		// A static field, so it is set here to stop an earlier test's value carrying over.
		MessageUtil.updateType = 0;
	}

	private OtherListActivity openMore() {
		FrontPageActivity front = TestSupport.start(FrontPageActivity.class);
		front.findViewById(R.id.more).performClick();
		return TestSupport.next(front, OtherListActivity.class);
	}

	@Test
	public void moreMenuRowsOpenTheirScreensAndPushSwitchesSave() {
		OtherListActivity more = openMore();
		assertTrue(TestSupport.screenText(more).contains("更多"));
		int[] rows = { R.id.about_us, R.id.about_law, R.id.problem, R.id.share_soft };
		// Paired by index with rows: each click must open the screen at the same index.
		Class[] screens = { AboutActivity.class, AboutLawActivity.class, AdviceActivity.class, ShareActivity.class };
		for (int i = 0; i < rows.length; i++) {
			more.findViewById(rows[i]).performClick();
			TestSupport.next(more, screens[i]);
		}
		CompoundButton tip = more.findViewById(R.id.push_tip);
		CompoundButton health = more.findViewById(R.id.push_health);
		assertTrue(tip.isChecked() && health.isChecked());
		Application app = RuntimeEnvironment.getApplication();
		// Clears earlier starts so only the services started by the switches are read.
		shadowOf(app).clearStartedServices();
		tip.performClick();
		assertFalse(PushSettings.isPushTipEnabled(app));
		// Turning off tips while health push is still on starts the service with no action extra,
		// so push keeps running.
		assertNull("push runs while health push is on", shadowOf(app).getNextStartedService().getStringExtra("action"));
		health.performClick();
		// With both switches off, the service is started with the shutdown action.
		assertEquals("com.lanrelor.push.action.SHUTDOWN_PUSH", shadowOf(app).getNextStartedService().getStringExtra("action"));
		// A freshly opened menu reads the saved state, so health push shows unchecked.
		assertFalse(openMore().<CompoundButton>findViewById(R.id.push_health).isChecked());
	}

	private void setLatest(String edition) throws Exception {
		// Changes the edition the test server reports, which the next update check compares
		// against the installed version.
		TestSupport.server.data.getJSONObject("edition").put("edition", edition);
	}

	@Test
	public void updateCheckComparesVersionsAndDownloadsThePackage() throws Exception {
		OtherListActivity more = openMore();
		more.findViewById(R.id.soft_update).performClick();
		TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// With the server's default edition, the check reports the app as current.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("当前已是最新版本"));

		setLatest("1.0.2");
		more.findViewById(R.id.soft_update).performClick();
		TestSupport.waitFor(() -> shadowOf(more).peekNextStartedActivity() != null);
		UpdateActivity update = TestSupport.next(more, UpdateActivity.class);
		String text = TestSupport.screenText(update);
		assertTrue(text, text.contains("1.0.2\n是否现在更新"));

		// Cleared so the download service start is the next one read.
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		update.findViewById(R.id.ok).performClick();
		assertTrue(update.isFinishing());
		Intent service = shadowOf(update).getNextStartedService();
		assertEquals(TestSupport.server.fileUrl("nbyy-latest.apk"), service.getStringExtra("url"));
		// The download service is built by hand from the recorded intent. It stops itself when the
		// download ends, then starts the installer with the package MIME type and the file's path.
		// The 3000-byte length is the size of the served file.
		UpdataService s = Robolectric.buildService(UpdataService.class, service).create().startCommand(0, 1).get();
		TestSupport.waitFor(() -> shadowOf(s).isStoppedBySelf());
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(3000, new File(install.getData().getPath()).length());

		// An older edition also counts as current, so the check compares versions rather than
		// testing equality.
		setLatest("1.0.0");
		// Reset so the wait can't be satisfied by the earlier, identical toast.
		ShadowToast.reset();
		more.findViewById(R.id.soft_update).performClick();
		TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("当前已是最新版本"));

		setLatest("2.0.0");
		more.findViewById(R.id.soft_update).performClick();
		TestSupport.waitFor(() -> shadowOf(more).peekNextStartedActivity() != null);
		update = TestSupport.next(more, UpdateActivity.class);
		assertTrue(TestSupport.screenText(update).contains("请更新后使用"));
		// An effectively final copy, needed by the lambda below.
		UpdateActivity forced = update;
		assertTrue("a refused forced update leaves the app",
				TestSupport.exits(() -> forced.findViewById(R.id.cancel).performClick()));
	}

	@Test
	public void feedbackChecksItsFieldsAndReachesTheServer() throws Exception {
		OtherListActivity more = openMore();
		more.findViewById(R.id.problem).performClick();
		AdviceActivity advice = TestSupport.next(more, AdviceActivity.class);
		// Checks run in order: empty feedback first, then a missing contact. Only with both filled
		// is the form sent and the screen finished.
		advice.findViewById(R.id.advice_sign_up).performClick();
		assertEquals("请输入您的反馈意见", ShadowToast.getTextOfLatestToast());
		((EditText) advice.findViewById(R.id.user_question)).setText("挂号很方便");
		advice.findViewById(R.id.advice_sign_up).performClick();
		assertEquals("请留下您的联系方式，方便我们给你回复", ShadowToast.getTextOfLatestToast());
		((EditText) advice.findViewById(R.id.userName)).setText("13800000001");
		advice.findViewById(R.id.advice_sign_up).performClick();
		TestSupport.waitFor(advice::isFinishing);
		assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
		JSONObject stored = TestSupport.server.data.getJSONArray("feedback").getJSONObject(0);
		// The stored problem has a client suffix appended to the typed text.
		assertEquals("挂号很方便---来自移动医院Android客户端", stored.getString("problem"));
		assertEquals("13800000001", stored.getString("phone"));
	}

	@Test
	public void shareSendsTheRecommendationToTheTypedNumbers() {
		OtherListActivity more = openMore();
		more.findViewById(R.id.share_soft).performClick();
		ShareActivity share = TestSupport.next(more, ShareActivity.class);
		share.findViewById(R.id.relationship).performClick();
		assertEquals("请至少输入一个联系人号码", ShadowToast.getTextOfLatestToast());
		((EditText) share.findViewById(R.id.people1)).setText("13900000001");
		((EditText) share.findViewById(R.id.people3)).setText("13900000003");
		share.findViewById(R.id.relationship).performClick();
		Intent sms = shadowOf(share).getNextStartedActivity();
		// Only filled fields are used: the empty second field is skipped and the numbers are
		// joined with semicolons into one smsto URI.
		assertEquals("smsto:13900000001;13900000003", sms.getDataString());
		assertTrue(sms.getStringExtra("sms_body").contains("推荐"));
	}

	@Test
	public void staticPagesShowTheirTitleAndText() {
		Class[] pages = { AboutActivity.class, AboutLawActivity.class, CardIdHelpActivity.class,
				FullCheckHelpActivity.class, RegesitNoticeAboutActivity.class };
		String[] titles = { "关于我们", "声明", "就诊卡号获取帮助", "如何获取医嘱号码", "自助挂号注意事项" };
		for (int i = 0; i < pages.length; i++) {
			String text = TestSupport.screenText(TestSupport.start(pages[i]));
			// The title must be the screen's first text or a line on its own. Requiring more than
			// 20 further characters shows the page has body text.
			assertTrue(text, text.startsWith(titles[i]) || text.contains("\n" + titles[i] + "\n"));
			assertTrue(text, text.length() > titles[i].length() + 20);
		}
	}
}
