/*
 * Abstract broadcast receiver base with no members of its own; subclasses supply onReceive.
 */
package cn.bmob.push;

import android.content.BroadcastReceiver;

public abstract class BmobPushMessageReceiver extends BroadcastReceiver {

}
