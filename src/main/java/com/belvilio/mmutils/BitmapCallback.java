/*
 * Receives ImageLoader's result on the thread that called load; the bitmap may be null.
 */
package com.belvilio.mmutils;

import android.graphics.Bitmap;

public interface BitmapCallback {
	
	public void onBitmapLoaded(Bitmap bitmap);
	
}
