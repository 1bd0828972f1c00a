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
		// This is called on a binder thread; a failed query reports no size.
		if(owner.callback != null && succeeded && pStats != null) {
			owner.callback.onSizeComputed(pStats.cacheSize);
		}	
	}

}
