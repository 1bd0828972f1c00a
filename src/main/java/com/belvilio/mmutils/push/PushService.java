/*
 * Background service that polls for pushes. onCreate registers a connectivity receiver and a
 * NotificationReceiver and starts the PollHandler loop at once. Each fetch runs a FetchTask on a
 * single-thread executor when the network is up. onDestroy stops the loop, shuts the executor down
 * and unregisters both receivers.
 */
package com.belvilio.mmutils.push;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import com.belvilio.mmutils.AppContext;
import com.belvilio.mmutils.NetworkUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PushService extends Service
{
	/**
	 * 300000 ms is five minutes. onCreate lowers it to one minute when debugging is on, and
	 * because it is static it stays so for the rest of the process.
	 */
	static long POLL_INTERVAL = 300000L;
	private Handler handler;
	private ExecutorService executor;
	private BroadcastReceiver connectivityReceiver;
	private BroadcastReceiver notificationReceiver;

	public PushService()
	{
		executor = Executors.newSingleThreadExecutor();
		// The handler is bound to the looper of the thread that constructs the service.
		handler = new PollHandler(this);
	}

	final void fetch()
	{
		boolean networkAvailable = NetworkUtils.isNetworkAvailable(AppContext.getContext());
		if (networkAvailable)
		{
			// A shut-down executor rejects new tasks, so one that has finished terminating is
			// replaced.
			if (executor.isTerminated())
				executor = Executors.newSingleThreadExecutor();
			executor.execute(new FetchTask(this));
		}
	}

	public final void schedulePoll()
	{
		// Dropping queued poll messages before queueing a new one keeps a single pending poll
		// message.
		handler.removeMessages(0);
		fetch();
		handler.sendEmptyMessageDelayed(0, POLL_INTERVAL);
	}

	public IBinder onBind(Intent intent)
	{
		// The service is started, not bound, so binding returns no interface.
		return null;
	}

	public void onCreate()
	{
		if (AppContext.debugEnabled)
			POLL_INTERVAL = 1 * 60 * 1000L;

		connectivityReceiver = new ConnectivityReceiver(this);
		notificationReceiver = new NotificationReceiver();

		IntentFilter connectivityFilter = new IntentFilter();
		connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(connectivityReceiver, connectivityFilter);

		IntentFilter notificationFilter = new IntentFilter();
		notificationFilter.addAction(PushConstants.ACTION_SHOW_NOTIFICATION);
		notificationFilter.addAction(PushConstants.ACTION_NOTIFICATION_CLICKED);
		notificationFilter.addAction(PushConstants.ACTION_NOTIFICATION_CLEARED);
		registerReceiver(notificationReceiver, notificationFilter);

		handler.sendEmptyMessageDelayed(0, 0L);
		super.onCreate();
	}

	public void onDestroy()
	{
		handler.removeMessages(0);
		executor.shutdown();
		unregisterReceiver(connectivityReceiver);
		unregisterReceiver(notificationReceiver);
		super.onDestroy();
	}
}
