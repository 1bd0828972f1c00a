/*
 * Delivers a finished load to its BitmapCallback on the Looper of the thread that created this
 * handler, passing the message object as a possibly null Bitmap.
 */
package com.belvilio.mmutils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class ImageLoadHandler extends Handler {
	
	final ImageLoader owner;
	
	private final BitmapCallback callback;
	private final String url;
	
	ImageLoadHandler(ImageLoader theOwner, BitmapCallback callback, String url) {
		owner=theOwner;
		this.callback = callback;
		this.url = url;
	}

	@Override
	public void handleMessage(Message msg) {
		
		callback.onBitmapLoaded((Bitmap) msg.obj);
		
	}
	
}
