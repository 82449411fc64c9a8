/*
 * Runs the push client service against a local PushServer stub. setUp starts it on port 0, reads
 * back the port it got and writes host and port into the push_config preferences the client
 * connects with. The tests cover the handshake, the keep-alive alarm, heartbeats and reconnects,
 * and the path from messages to notifications, honouring the tip switch. They also check that a
 * shutdown right after start and a switched-off push start nothing. Started services don't run on
 * their own here, so the service is built by hand and fed its start intents with onStartCommand.
 */
package zj.health.nbyy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.lanrelor.push.PushUtil;
import com.lanrelor.push.service.PushService;

import stub.PushServer;
import zj.health.nbyy.ui.PushSettings;
import zj.health.nbyy.ui.article.PushArticleActivity;

/** Push messages: the client connects, keeps alive, reconnects, and messages become notifications. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	private PushServer push;
	private Application app;

	@Before
	public void setUp() throws Exception {
		push = new PushServer(0);
		app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("push_config", 0).edit().putString("host", "127.0.0.1").putInt("port", push.port())
				.commit();
	}

	@After
	public void tearDown() throws Exception {
		// Stops the stub after every test.
		push.stop();
	}

	private void idle(long ms) {
		// Advances the main looper's clock, so work the service delays runs without waiting in
		// real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private Notification[] notifications() {
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(nm).getAllNotifications().toArray(new Notification[0]);
	}

	@Test
	public void messagesOfAllowedKindsBecomeNotificationsThatOpenThem() throws Exception {
		PushUtil.setPushEnabled(app, true);
		PushService service = Robolectric.buildService(PushService.class).create().startCommand(0, 1).get();
		// 2100 ms of looper time lets the delayed connect start. The first line the server hears
		// must be the HELLO handshake, and a keep-alive alarm gets scheduled.
		idle(2100);
		TestSupport.waitFor(() -> push.clients.size() == 1);
		assertTrue(push.heard.get(0).startsWith("HELLO "));
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		TestSupport.waitFor(() -> shadowOf(alarms).getNextScheduledAlarm() != null);

		// A tip and an article with the same id each keep their notification, which opens its own.
		push.send("{\"id\":1,\"hospital_id\":1,\"class_id\":0,\"title\":\"多喝水\"}");
		TestSupport.waitFor(() -> notifications().length == 1);
		push.send("{\"id\":1,\"class_id\":84,\"title\":\"春季养生\"}");
		TestSupport.waitFor(() -> notifications().length == 2);
		Set<Long> classes = new HashSet<>();
		for (Notification n : notifications()) {
			Intent open = shadowOf(n.contentIntent).getSavedIntent();
			assertEquals(PushArticleActivity.class.getName(), open.getComponent().getClassName());
			assertEquals(1L, open.getLongExtra("id", 0));
			classes.add(open.getLongExtra("class_id", -1));
		}
		assertEquals(new HashSet<>(Arrays.asList(0L, 84L)), classes);

		PushSettings.setPushTipEnabled(app, false);
		// With tips switched off, the class-0 tip with a hospital id is dropped while the class-2
		// message still shows, so the count reaches three, not four.
		push.send("{\"id\":2,\"hospital_id\":1,\"class_id\":0,\"title\":\"勤洗手\"}");
		push.send("{\"id\":3,\"hospital_id\":1,\"class_id\":2,\"title\":\"春季养生\"}");
		TestSupport.waitFor(() -> notifications().length == 3);

		// The alarm's keep-alive sends a heartbeat; a connectivity change reconnects.
		app.sendBroadcast(new Intent("com.lanrelor.push.action.PUSH_KEEP").addCategory(app.getPackageName()));
		idle(10);
		Intent keep = shadowOf(app).getNextStartedService();
		assertEquals("com.lanrelor.push.action.PUSH_KEEP", keep.getStringExtra("action"));
		service.onStartCommand(keep, 0, 2);
		TestSupport.waitFor(() -> push.heard.contains("PING"));
		// A connectivity change drops the connection; after the delay is idled through, the client
		// connects again.
		service.onStartCommand(new Intent().putExtra("action", "android.net.conn.CONNECTIVITY_CHANGE"), 0, 3);
		TestSupport.waitFor(() -> push.clients.isEmpty());
		idle(2100);
		TestSupport.waitFor(() -> push.clients.size() == 1);
	}

	@Test
	public void aShutdownRightAfterTheStartConnectsNothing() throws Exception {
		PushUtil.setPushEnabled(app, true);
		PushService service = Robolectric.buildService(PushService.class).create().startCommand(0, 1).get();
		// The shutdown arrives before the delayed connect runs. The real-time sleep gives any
		// network thread time to act, and the server must hear nothing.
		service.onStartCommand(new Intent().putExtra("action", "com.lanrelor.push.action.SHUTDOWN_PUSH"), 0, 2);
		idle(2100);
		Thread.sleep(500);
		assertTrue(push.heard.isEmpty());
	}

	@Test
	public void withPushSwitchedOffTheReceiverStartsNothing() {
		PushUtil.setPushEnabled(app, false);
		// With push disabled, the keep broadcast must start no service at all.
		app.sendBroadcast(new Intent("com.lanrelor.push.action.PUSH_KEEP").addCategory(app.getPackageName()));
		idle(10);
		assertNull(shadowOf(app).getNextStartedService());
	}
}
