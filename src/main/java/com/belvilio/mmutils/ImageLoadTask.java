/*
 * Background job that downloads one URL into the cache chosen by storage state and decodes it. A
 * usable bitmap goes into the owner's memory map, and the result, possibly null, is always posted
 * to the handler.
 */
package com.belvilio.mmutils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.lang.ref.SoftReference;

final class ImageLoadTask implements Runnable {
	
	final ImageLoader owner;
	
	private final boolean saveToDisk;
	
	private final String url;
	private final Handler handler;
	
	ImageLoadTask(ImageLoader theOwner, String url, Handler handler) {
		owner =theOwner;
		saveToDisk = true;
		this.url  = url;
		this.handler = handler;
	}
	
	@Override
	public void run() {
		
		Bitmap bitmap = null;
		// Without mounted external storage the file goes to private internal storage; otherwise it
		// goes under a directory named by AppContext.channel. Both use the URL's MD5 hex as the
		// file name.
		if(!ImageLoader.isSdCardMounted()){
			try{
				if (saveToDisk && url!=null) {
					String cacheFileName = Md5Util.md5(url);
					FileDownloader.downloadToInternal(url,cacheFileName);
				}
				bitmap = ImageLoader.loadFromInternal(url);
			}
			catch (Exception e){
				e.printStackTrace();
			}
		}else {
			try {
				if (saveToDisk && url!=null) {
					String cacheFileName = Md5Util.md5(url);
					String storePath = AppContext.channel+ File.separator + cacheFileName;

					FileDownloader.downloadToFile(url,storePath);
				}
				bitmap = ImageLoader.loadFromSdCard(url);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if(bitmap!=null&&bitmap.isRecycled()==false){
			owner.memoryCache.put(url, new SoftReference<Bitmap>(bitmap));
		}
		
		// Message what is 0; the handler reads only obj.
		Message msg = handler.obtainMessage(0, bitmap);
		handler.sendMessage(msg);
	}
}
