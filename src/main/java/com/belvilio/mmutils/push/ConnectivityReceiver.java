/*
 * Runs on the main thread for each broadcast it receives. Only when NetworkUtils reports an
 * available active network does it start a PollTask, on a fresh thread so the poll's network work
 * stays off the main thread.
 */
package com.belvilio.mmutils.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvilio.mmutils.NetworkUtils;

/**
 * 网络连通时，立即请求推送并重新计时
 */
final class ConnectivityReceiver extends BroadcastReceiver
{
	final PushService service;

	ConnectivityReceiver(PushService pushService)
	{
		this.service = pushService;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		if (NetworkUtils.isNetworkAvailable(context))
		{
			new Thread(new PollTask(this)).start();
		}
	}
}
