/*
 * Records per-URL download state in the image preferences under the URL plus _time, _isComplete or
 * _udid; each save commits at once.
 */
package com.belvilio.mmutils;

public final class DownloadState {
	public static void saveDownloadState(String url,boolean isComplete,long udid){
		AppContext.imageEditor.putLong(url+"_time",System.currentTimeMillis());
		AppContext.imageEditor.putBoolean(url+"_isComplete", isComplete);
		AppContext.imageEditor.putLong(url+"_udid", udid);
		AppContext.imageEditor.commit();
	}
	public static boolean isDownloadExpired(String url){
		boolean isExpired=false;
		boolean isComplete=AppContext.imagePrefs.getBoolean(url+"_isComplete",false);
		if(!isComplete){
			long startTime=AppContext.imagePrefs.getLong(url+"_time",0);
			long currentTime=System.currentTimeMillis();
			long interval=currentTime-startTime;
			// An unfinished download counts as expired after two minutes; a URL never saved has
			// start time 0 and is always expired.
			if(interval>2*60*1000){
				isExpired=true;
			}
		}
		return isExpired;
	}
	public static boolean isSameDownloadTask(String url,long udid){
		long startTime=udid;
		// With no stored id, the given id is the default, so an unknown URL counts as the same
		// task.
		long storeTime=AppContext.imagePrefs.getLong(url+"_udid",startTime);
		return startTime==storeTime;
	}
	public static boolean isDownloadComplete(String url){
		return AppContext.imagePrefs.getBoolean(url+"_isComplete",false);
	}
}
