/*
 * Starts PushService once per process: the first broadcast stores the launch intent in AppContext,
 * and later ones find it set and do nothing.
 */
package com.belvilio.mmutils.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvilio.mmutils.AppContext;

public class PushBroadcastReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (AppContext.launchIntent == null)
		{
			AppContext.launchIntent = new Intent(PushConstants.ACTION_PUSH_SERVICE).setPackage(context.getPackageName());
			context.startService(AppContext.launchIntent);
		}
	}
}
