/*
 * Runnable that asks the receiver's service to restart its polling schedule at once.
 */
package com.belvilio.mmutils.push;

final class PollTask implements Runnable
{
	final ConnectivityReceiver receiver;

	PollTask(ConnectivityReceiver connectivityReceiver)
	{
		receiver = connectivityReceiver;
	}

	public final void run()
	{
		receiver.service.schedulePoll();
	}
}
