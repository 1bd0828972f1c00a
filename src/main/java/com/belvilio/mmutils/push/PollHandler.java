/*
 * Drives the poll loop: each message triggers a fetch and queues the next message after
 * POLL_INTERVAL, so one message keeps polling until it is removed.
 */
package com.belvilio.mmutils.push;

import android.os.Handler;
import android.os.Message;

final class PollHandler extends Handler
{
	final PushService service;

	PollHandler(PushService pushService)
	{
		this.service = pushService;
	}

	public final void handleMessage(Message message)
	{
		service.fetch();
		sendEmptyMessageDelayed(0, PushService.POLL_INTERVAL);
		super.handleMessage(message);
	}
}
