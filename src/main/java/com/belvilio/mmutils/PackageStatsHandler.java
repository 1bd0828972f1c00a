/*
 * Handler bound to a CacheSizeFetcher that acts only on messages with what 1, reading the
 * PackageStats parcelable from their bundle; other codes are ignored.
 */
package com.belvilio.mmutils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class PackageStatsHandler extends Handler {

	final CacheSizeFetcher owner;

	PackageStatsHandler(CacheSizeFetcher theOwner) {
		owner = theOwner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Bundle data = msg.getData();
			data.getParcelable("PackageStats");
			break;
		default:
			break;
		}
	}
}
