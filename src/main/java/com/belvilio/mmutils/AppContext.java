/*
 * Process-wide static holder filled by init: the application Context, two private preference files
 * with their editors, display metrics, the design size used for scaling, channel, version and
 * device identifiers. init must run before DownloadState, FileDownloader or ImageLoader are used,
 * because until then the preference fields are null. Every field is a plain static, so a later
 * init overwrites them.
 */
package com.belvilio.mmutils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

public final class AppContext {
	private static Context appContext=null;
	
	public static Context getContext(){
		return appContext;
	}
	
	public static SharedPreferences instancePrefs=null;
	public static SharedPreferences.Editor instanceEditor=null;
	public static SharedPreferences imagePrefs=null;
	public static SharedPreferences.Editor imageEditor=null;
	public static final byte[] lock = new byte[0];
	
	public static boolean debugEnabled=true;	
	public static String logTag="belvilio";
	public static String channel="";
	public static float density;
	public static int densityDpi=DisplayMetrics.DENSITY_MEDIUM;
	public static int screenHeight;
	public static int screenWidth;
	/**
	 * Defaults of 1 keep ScreenScale's division defined before init; with screenWidth still 0 it
	 * then returns its clamped minimum of 1.
	 */
	public static int designWidth=1;
	public static int designHeight=1;
	public static Intent launchIntent;
	public static String sourceId="";
	public static String versionName="";
	public static String packageName="";
	public static String deviceId="";
	public static String macAddress="";

	/**
	 * logTag and debugEnabled are set before the first Logger call below, because Logger copies
	 * both once, when its class is initialized.
	 */
	public static void init(Context context,boolean debugEnabled,String channel,String logTag,String sourceId){
		//Debug开关
		AppContext.appContext=context;
		AppContext.debugEnabled=debugEnabled;
		AppContext.logTag=logTag;
		AppContext.instancePrefs=AppContext.appContext.getSharedPreferences("sp_instance",Context.MODE_PRIVATE);
		// One editor per preference file is created here and reused by every writer, such as
		// DownloadState.
		AppContext.instanceEditor=AppContext.instancePrefs.edit();
		AppContext.imagePrefs=AppContext.appContext.getSharedPreferences("sp_image",Context.MODE_PRIVATE);
		AppContext.imageEditor=AppContext.imagePrefs.edit();
		//渠道
		AppContext.channel=channel;
		//界面相关
		DisplayMetrics metrics=new DisplayMetrics();
		metrics=context.getResources().getDisplayMetrics();
		AppContext.density=metrics.density;
		AppContext.densityDpi=metrics.densityDpi;
		AppContext.screenHeight=metrics.heightPixels;
		AppContext.screenWidth=metrics.widthPixels;
		// Reference layout size in pixels; ScreenScale multiplies design values by
		// screenWidth/designWidth.
		AppContext.designWidth=720;
		AppContext.designHeight=1280;
		AppContext.sourceId=sourceId;
		
		// The outer catch lets init finish when the telephony or Wi-Fi lookup throws, for example
		// without permission; deviceId and macAddress then keep their earlier values.
		try{
			try {
				PackageInfo pInfo;
				pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				AppContext.versionName=pInfo.versionName;
				AppContext.packageName=pInfo.packageName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			
			TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
			AppContext.deviceId=telephonyManager.getDeviceId();
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			AppContext.macAddress=wifiInfo.getMacAddress();
			Logger.info("deviceId:"+deviceId+" macAddress:"+macAddress);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
