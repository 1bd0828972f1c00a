/*
 * Registers a PushReceiver for the heartbeat action when the app process starts, so each repeating
 * heartbeat alarm broadcast reaches it.
 */
package cn.bmob.push;

import android.app.Application;
import android.content.IntentFilter;

import config.PushConfig;

public class BmobPushApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter();
		filter.addAction(PushConfig.heartbeatAction);
		registerReceiver(new PushReceiver(), filter);
	}
}
