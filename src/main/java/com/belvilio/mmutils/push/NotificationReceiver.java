/*
 * Receives push broadcasts and hands each one to a NotificationTask on a new thread, so onReceive
 * returns at once.
 */
package com.belvilio.mmutils.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvilio.mmutils.Logger;

/**
 * 接收推送。<br/>
 * 当服务器推送了，需要大量计算、请求、解析数据，最后才得到消息，此时在线程中执行，这里并不显示
 * 
 */
public final class NotificationReceiver extends BroadcastReceiver
{
	@Override
	public final void onReceive(Context context, Intent intent)
	{
		Logger.debug("接受到推送信息");
		NotificationTask task = new NotificationTask(this, intent, context);
		new Thread(task).start();
	}
}
