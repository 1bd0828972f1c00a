/*
 * Logs at debug, info or error level when enabled; tag and flag are copied from AppContext once,
 * at class initialization, so later changes aren't seen.
 */
package com.belvilio.mmutils;

import android.util.Log;

public final class Logger {
	protected static final String tag = AppContext.logTag;
	private static boolean debugEnabled=AppContext.debugEnabled;
	public static void debug(String msg){
		if(debugEnabled){
			Log.d(tag, msg);
		}
	}
	public static void info(String msg){
		if(debugEnabled){
			Log.i(tag, msg);
		}
	}
	public static void error(String msg){
		if(debugEnabled){
			Log.e(tag, msg);
		}
	}
}
