/*
 * Robolectric tests that run the socket PushService against a local PushSocketServer, whose
 * address is written into the push prefs before each test. The first test follows one connection
 * through subscription, heartbeats, an outgoing message, broadcasts to receivers and to a bound
 * callback, and reconnection after the server closes the socket. The second starts with no network
 * and checks that no subscription is made until Wi-Fi appears. It also checks that the frame "+h"
 * is not broadcast and that the client sends nothing. Teardown disconnects the static socket and
 * stops the server.
 */
package cn.bmob.push;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.java_websocket.WebSocket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.bmob.push.socket.PushMessage;
import cn.bmob.push.socket.SocketServiceCallbackStub;
import cn.bmob.push.socket.SocketServiceStub;
import config.PushConfig;
import config.PushUtils;
import phone.com.belvilio.Wait;
import stubserver.PushSocketServer;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
	private PushSocketServer server;
	private Application app;
	private final List<String> messages = new CopyOnWriteArrayList<String>();

	@Before
	public void setUp() throws Exception {
		server = new PushSocketServer();
		app = RuntimeEnvironment.getApplication();
		// socketManager is static and survives between tests. Clearing it keeps an earlier test's
		// socket from answering heartbeats here.
		PushService.socketManager = null;
		// PushService reads the server address from this pref, so it must be written before the
		// service starts.
		app.getSharedPreferences(PushConfig.prefsName, 0).edit().putString(PushConfig.serverHostKey, server.hostAndPort()).commit();
		// Collects the msg extra of every message broadcast, in the order received.
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				messages.add(intent.getStringExtra("msg"));
			}
		}, new IntentFilter(PushConfig.messageAction));
		// only the services a test starts: not the polling push the app's start asks for
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(app).clearStartedServices();
	}

	@After
	public void tearDown() throws Exception {
		if (PushService.socketManager != null)
			PushService.socketManager.disconnect();
		server.stop(1000);
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	/**
	 * Waits until an alarm is scheduled, fires the earliest one, and idles the main looper so that
	 * its receiver has run before this returns.
	 */
	private void heartbeatAlarm() {
		Wait.until("heartbeat alarm", () -> alarms().peekNextScheduledAlarm() != null);
		alarms().fireAlarm(alarms().peekNextScheduledAlarm());
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void subscribesSendsHeartbeatBroadcastsMessagesAndReconnects() throws Exception {
		// No flags, start id 1.
		ServiceController<PushService> service = Robolectric.buildService(PushService.class, new Intent(app, PushService.class)).create().startCommand(0, 1);
		// Robolectric's default network is mobile: heartbeat every 5 minutes.
		assertEquals("/sub?key=" + PushUtils.getSubscribeKey(app) + "&cmd=sub&heartbeat=300", server.subscriptions.poll(20, SECONDS));

		heartbeatAlarm();
		// The fired alarm reached PushReceiver, which sent "h" on the connected socket.
		assertEquals("h", server.received.poll(20, SECONDS));
		// a message sent goes out after its heartbeat
		PushService.socketManager.sendMessage(new PushMessage("Hi".getBytes()));
		assertEquals("h", server.received.poll(20, SECONDS));
		assertEquals("Hi", server.received.poll(20, SECONDS));

		// a bound client's registered callback gets each message too, in order
		List<String> called = new CopyOnWriteArrayList<String>();
		// The binder from onBind is wrapped through SocketServiceStub.asInterface, so the callback
		// is registered the way a client would register it.
		SocketServiceStub.asInterface(service.get().onBind(new Intent(PushService.class.getName())))
				.registerCallback(new Bundle(), new SocketServiceCallbackStub() {
					public void onMessage(Bundle params) {
						called.add(params.getString("msg"));
					}
				});
		server.broadcast("Hello children");
		server.broadcast("Good night");
		// Both lists are filled after the broadcasts return, so the test waits for two entries in
		// each before comparing.
		Wait.until("messages broadcast", () -> messages.size() == 2 && called.size() == 2);
		assertEquals(Arrays.asList("Hello children", "Good night"), messages);
		assertEquals(messages, called);

		// The server drops the connection: the next heartbeat alarm starts the service, which connects again.
		for (WebSocket conn : server.getConnections())
			conn.close();
		// Only once the client has seen the close does the next alarm take PushReceiver's restart
		// path instead of sending "h".
		Wait.until("closed", () -> !PushService.socketManager.isConnected());
		heartbeatAlarm();
		// Robolectric records the start but does not run it, so the test delivers the intent
		// itself as start id 2.
		Intent restart = shadowOf(app).getNextStartedService();
		assertEquals(PushService.class.getName(), restart.getComponent().getClassName());
		service.withIntent(restart).startCommand(0, 2);
		// A new subscription shows that the restarted service reconnected.
		assertTrue(server.subscriptions.poll(20, SECONDS).startsWith("/sub?key="));
		Wait.until("connected again", () -> PushService.socketManager.isConnected());
	}

	@Test
	public void onlyRealMessagesAreBroadcastAndNoNetworkMeansNoConnection() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network from the start.
		shadowOf(cm).setActiveNetworkInfo(null);
		ServiceController<PushService> service = Robolectric.buildService(PushService.class, new Intent(app, PushService.class)).create().startCommand(0, 1);
		// Heartbeat while not connected: the service is started rather than a heartbeat sent.
		app.sendBroadcast(new Intent(PushConfig.heartbeatAction));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		// Wi-Fi yields heartbeat=600, twice the 300 seen on the default mobile network in the
		// first test.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// A new start command makes the service try again now that a network exists.
		service.startCommand(0, 2);
		// The first subscription is the one on Wi-Fi: none was made without a network.
		assertTrue(server.subscriptions.poll(20, SECONDS).endsWith("&cmd=sub&heartbeat=600"));
		Wait.until("connected", () -> PushService.socketManager.isConnected());
		server.broadcast("+h");
		server.broadcast("second");
		// Waiting for one message and then checking its text shows that "+h" was dropped, not just
		// delivered ahead of "second".
		Wait.until("message broadcast", () -> messages.size() == 1);
		assertEquals("second", messages.get(0));
		// The client sent nothing: no heartbeat alarm fired and no message was sent during this
		// test.
		assertEquals(0, server.received.size());
	}
}
