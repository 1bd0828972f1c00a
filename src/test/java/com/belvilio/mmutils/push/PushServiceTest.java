/*
 * Robolectric tests of the polling PushService against StubHttpServer. Each test starts the app as
 * a new process would: its broadcast reaches the manifest receiver, and the service that receiver
 * starts is then created and run. Each then checks the notifications built from the JSON array the
 * server returns. The first test checks the query of the first poll and that tapping a
 * notification opens DefaultPushAct with its text. The second checks that the highest id seen
 * becomes the next lastid, that losing the network does not trigger a poll, and that no poll
 * follows destroy.
 */
package com.belvilio.mmutils.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.belvilio.mmutils.AppContext;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.res.IdRes;
import app.resource.DrawableResIds;
import phone.com.belvilio.TestData;
import phone.com.belvilio.Wait;
import stubserver.StubHttpServer;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
	private StubHttpServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = TestData.reset();
		app = RuntimeEnvironment.getApplication();
		// launchIntent is static, so it is reset to keep one test's value from reaching the next.
		AppContext.launchIntent = null;
		// The poll URL is static. Pointing it at the stub server makes the service post to
		// /push.php with q=query first in the query string.
		PushConstants.url = server.url("/push.php") + "?q=query";
	}

	/** The app starts as in a new process: its broadcast reaches the manifest receiver, which starts the service. */
	private ServiceController<PushService> startFromReceiver() {
		app.onCreate();
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		// Resolving through the package manager checks the manifest entry for PushService, not
		// just the intent's class name.
		assertEquals(PushService.class.getName(), app.getPackageManager().resolveService(started, 0).serviceInfo.name);
		// Robolectric records the start but does not run it, so the test creates and starts the
		// service with the recorded intent.
		return Robolectric.buildService(PushService.class, started).create().startCommand(0, 1);
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	private Notification find(String text) {
		for (Notification n : notifications())
			if (text.equals(shadowOf(n).getContentText().toString()))
				return n;
		throw new AssertionError("no notification " + text);
	}

	private static String message(int id, String text) {
		// One message with action_type 1 and plain text. In the first test, action_type 2 instead
		// carries an escaped JSON string with a title and an issueID.
		return "{\"id\":\"" + id + "\",\"action_type\":\"1\",\"message\":\"" + text + "\"}";
	}

	@Test
	public void pollShowsNotificationsAndTapOpensDefaultPushAct() throws Exception {
		// The second message's text is escaped JSON, and its notification shows the title "Story
		// time" from it.
		server.put("/push.php", "[" + message(1, "New songs today")
				+ ",{\"id\":\"2\",\"action_type\":\"2\",\"message\":\"{\\\"title\\\":\\\"Story time\\\",\\\"issueID\\\":\\\"9\\\"}\"}]");
		startFromReceiver();

		Wait.until("two notifications", () -> notifications().size() == 2);
		// sku is empty and lastid is 0 on the first poll, since no message has been seen yet.
		assertTrue(server.requests.get(0), server.requests.get(0).startsWith("POST /push.php?q=query&sku=&version=1.0&lastid=0&"));
		Notification story = find("Story time");
		assertEquals("Story time", shadowOf(story).getContentTitle().toString());
		Notification songs = find("New songs today");
		// A plain-text message gets the app icon.
		assertEquals(DrawableResIds.app_icon, songs.icon);

		// Sending the PendingIntent is recorded as a started activity, which the test then builds
		// with the same intent.
		songs.contentIntent.send();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(DefaultPushAct.class.getName(), opened.getComponent().getClassName());
		Activity act = Robolectric.buildActivity(DefaultPushAct.class, opened).setup().get();
		assertEquals("New songs today", ((TextView) act.findViewById(IdRes.push_text)).getText().toString());
		// The confirm button finishes the activity.
		act.findViewById(IdRes.p_clear_confirm).performClick();
		assertTrue(act.isFinishing());
	}

	@Test
	public void highestIdIsKeptAndSentSoOldMessagesAreNotAskedAgain() throws Exception {
		server.put("/push.php", "[" + message(3, "C") + "," + message(2, "B") + "]");
		ServiceController<PushService> service = startFromReceiver();
		// Both messages are shown even though the higher id, 3, comes first.
		Wait.until("first poll shown", () -> notifications().size() == 2);

		// Network lost: no poll. Network back: poll at once, with the highest id seen.
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		// Still one request: the broadcast without a network started no poll.
		assertEquals(1, server.requests.size());

		// The server answers only messages newer than the lastid it is sent.
		server.put("/push.php", "[" + message(4, "D") + "]");
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		Wait.until("second poll shown", () -> notifications().size() == 3);
		// lastid=3 is the highest of ids 3 and 2, not the id of the last message received.
		assertTrue(server.requests.get(1), server.requests.get(1).contains("&lastid=3&"));
		find("D");

		// once the service is destroyed, it polls no more
		service.destroy();
		// Advances the main looper by one poll interval, then sleeps so that any poll thread still
		// running has time to reach the server before the count.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PushService.POLL_INTERVAL));
		Thread.sleep(1000);
		// Still two requests, so nothing polled after destroy.
		assertEquals(2, server.requests.size());
	}
}
