/*
 * Asks the package manager for a package's storage statistics as soon as it is constructed, and
 * passes the cache size to a SizeCallback. The request goes out through PackageStatsObserver,
 * whose onGetStatsCompleted delivers the size later on a binder thread rather than in the
 * constructor.
 */
package com.belvilio.mmutils;

import android.Manifest;
import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.os.Handler;

import java.lang.reflect.Method;

public final class CacheSizeFetcher {
	
	private Context context;
	
	private String packageName;
	
	SizeCallback callback;
	
	private Handler handler = new PackageStatsHandler(this);
	
	public CacheSizeFetcher(Context context, SizeCallback callback,
			String packageName) {
		// Without GET_PACKAGE_SIZE the constructor throws instead of querying.
		if (context.checkCallingOrSelfPermission(Manifest.permission.GET_PACKAGE_SIZE) != 
				PackageManager.PERMISSION_GRANTED) {
				// 系统没有授权
				throw new RuntimeException(
					"Manifest.permission.GET_PACKAGE_SIZE not be granted");
		}
		this.context = context;
		this.callback = callback;
		this.packageName = packageName;
		PackageManager pm = this.context.getPackageManager();
		try {
			// getPackageSizeInfo is hidden, so it is called through reflection
			Class<? extends PackageManager> cls = pm.getClass();
			Method method = cls.getMethod("getPackageSizeInfo",new Class[] {
				String.class,IPackageStatsObserver.class});
			// Any reflection failure is only printed, and the callback is then never called.
			method.invoke(pm, new Object[] { packageName,new PackageStatsObserver(this) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
