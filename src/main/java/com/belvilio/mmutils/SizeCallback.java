/*
 * Receives the cache size, in bytes, that the package query reported.
 */
package com.belvilio.mmutils;

public interface SizeCallback {
	
	public void onSizeComputed(long cacheSize);
	
}
