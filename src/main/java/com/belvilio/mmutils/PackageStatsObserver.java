package com.belvilio.mmutils;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

final class PackageStatsObserver extends IPackageStatsObserver.Stub {
	
	final CacheSizeFetcher owner;

	PackageStatsObserver(CacheSizeFetcher theOwner) {
		owner = theOwner;
	}

	@Override
	public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
		// This is called on a binder thread, and pStats.cacheSize is read even when succeeded is
		// false.
		if(owner.callback != null) {
			owner.callback.onSizeComputed(pStats.cacheSize);
		}	
	}

}
