/*
 * Asynchronous bitmap loader with a five-thread pool and a soft-reference memory cache keyed by
 * URL. load answers from memory when it can; otherwise an ImageLoadTask downloads and decodes on a
 * pool thread, and an ImageLoadHandler hands the result to the caller's callback. The static
 * decode methods read only files whose download DownloadState marks complete.
 */
package com.belvilio.mmutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {

    public static BitmapFactory.Options decodeOptions = null;
    private ExecutorService executor;

    public ImageLoader() {
        executor = Executors.newFixedThreadPool(5);
    }

    /**
     * This map is written from pool threads and read on the caller's thread, so it is
     * synchronized.
     */
    Map<String, SoftReference<Bitmap>> memoryCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());

    static {
        // Shared by both decode methods: no density scaling or dithering, full 8888 colour, and
        // sample size 1 so images keep their pixel size; the input is marked purgeable.
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inDither = false;
        decodeOptions.inScaled = false;
        decodeOptions.inSampleSize = 1;
        decodeOptions.inPurgeable = true;
        decodeOptions.inInputShareable = true;
        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }

    /**
     * static synchronized, so decodes from all pool threads and all loader instances run one at a
     * time.
     */
    public static synchronized Bitmap loadFromInternal(final String url) {
        Bitmap bitmap = null;
        if(DownloadState.isDownloadComplete(url)&&url!=null){
            String cacheFileName = Md5Util.md5(url);
            FileInputStream fis = null;
            try{
                try{
                    // The file name is the MD5 hex of the URL, which matches the name
                    // ImageLoadTask passes to downloadToInternal.
                    fis = AppContext.getContext().getApplicationContext().openFileInput(cacheFileName);
                    bitmap = BitmapFactory.decodeFileDescriptor(fis.getFD(), null, decodeOptions);
                }catch(OutOfMemoryError e){
                    // On OutOfMemoryError the failure is logged, collection is requested and null
                    // is returned instead of the error propagating.
                    Logger.error("getPhoneImageBitmapByUrl OutOfMemoryError");
                    System.gc();
                    System.runFinalization();
                }
            }catch(Exception e){
                e.printStackTrace();
            }finally{
                try{
                    if(fis!=null)fis.close();
                }catch(IOException e){
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * True only when external storage is mounted with read and write access.
     */
    public static boolean isSdCardMounted(){
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static synchronized Bitmap loadFromSdCard(final String url) {
        Bitmap bitmap = null;
        if(DownloadState.isDownloadComplete(url)&&url!=null){
            String cacheFileName = Md5Util.md5(url);
            try {
                String storePath = AppContext.channel+ File.separator + cacheFileName;
                File file=new File(storePath);
                // A complete flag with no file on disk yields null.
                if(file.exists()==false){
                    return bitmap;
                }
                else{
                    FileInputStream fileInputStream=null;
                    try{
                        try{
                            fileInputStream=new FileInputStream(file);
                            bitmap = BitmapFactory.decodeFileDescriptor(fileInputStream.getFD(),null, decodeOptions);
                        }catch(OutOfMemoryError e){
                            Logger.error("getSDCardImageBitmapByUrl OutOfMemoryError");
                            System.gc();
                            System.runFinalization();
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }finally{
                        try{
                            if(fileInputStream!=null)fileInputStream.close();
                        }catch(IOException e){
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Returns a cached bitmap at once only when its soft reference is still live, it isn't
     * recycled and its download is marked complete; otherwise it returns null and the bitmap
     * arrives later through the callback.
     */
    public final Bitmap load(String url, BitmapCallback callback) {
        Bitmap bitmap = null;
        if(memoryCache.containsKey(url)) {
            SoftReference<Bitmap> bitmapRef=memoryCache.get(url);
            if(bitmapRef!=null) bitmap=bitmapRef.get();
            if (bitmap!= null&&bitmap.isRecycled() == false) {
                if(DownloadState.isDownloadComplete(url))return bitmap;
            }
        }
        // The handler is created on the calling thread, so that thread needs a Looper, and the
        // callback runs there.
        Handler handler = new ImageLoadHandler(this,callback,url);
        // A terminated pool is replaced with a new five-thread pool before the task is submitted.
        if(executor.isTerminated())executor = Executors.newFixedThreadPool(5);
        executor.execute(new ImageLoadTask(this,url,handler));
        return null;
    }

}
