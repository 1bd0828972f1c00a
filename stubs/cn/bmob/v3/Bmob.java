// Stand-in for the Bmob backend SDK (outside code talking to a server that can't be had here):
// the whole backend lives in this process, see BmobObject.
package cn.bmob.v3;

import android.content.Context;

public class Bmob {
	static Context context;

	/** Keeps the context; the application key names no server here. */
	public static void initialize(Context context, String appKey) {
		Bmob.context = context;
	}
}
