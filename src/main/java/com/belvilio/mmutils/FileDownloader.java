/*
 * Fetches URLs over HTTP: postRequest returns a response body as text, and the two download
 * methods stream a body to a file while broadcasting progress. The downloads coordinate through
 * DownloadState: each run stores a fresh nanoTime id for its URL, writes a chunk only while that
 * id is still the stored one, and marks the URL complete at the end. A file is fetched again only
 * when it is absent, or when its download is unfinished and expired.
 */
package com.belvilio.mmutils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public final class FileDownloader {
	
	/**
	 * Returns null on any failure, including OutOfMemoryError while reading the body; only spaces
	 * and pipe characters are percent-encoded before the request.
	 */
	public static String postRequest(String url){
		String content=null;
		try{
			url = url.replace(" ", "%20");
			url=url.replace("|", "%7C");
			HttpPost httppost = new HttpPost(url);
			HttpClient httpclient = new DefaultHttpClient();
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity resEntity = response.getEntity();
			content=EntityUtils.toString(resEntity);
		}catch(OutOfMemoryError e){
			
		}catch(Exception e){

		}
		return content;
	}
	
	public static boolean downloadToFile(String urlString,String filePath){
		File file=new File(filePath);
		// An existing file is reused unless its download is unfinished and older than two minutes;
		// the method returns true either way.
		if((!file.exists()||DownloadState.isDownloadExpired(urlString))){
			float progress = 0;
			long udid = 0;
			OutputStream output = null;
			InputStream input= null;
			try{
				Logger.info("loadBitmap saveFile start download:"+urlString);
				URL url = new URL(urlString);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.connect();
				input= conn.getInputStream();
				// The parent directory is the text before the last separator; for a/b/c.png it is
				// a/b.
				String parent=filePath.substring(0, filePath.lastIndexOf(File.separator));
				File f=new File(parent);
				if(!f.exists()){
					f.mkdirs();
				}
				int fileLength = conn.getContentLength();
				output = new BufferedOutputStream(new FileOutputStream(file));

				byte data[] = new byte[2048];
				int total = 0;
				int count = 0;
				// Storing this id makes any older run for the same URL stop at its next chunk.
				udid=System.nanoTime();
				DownloadState.saveDownloadState(urlString,false, udid);

				while ((count = input.read(data)) > 0) {
					if(DownloadState.isSameDownloadTask(urlString, udid)){
						output.write(data, 0, count);
						total += count;
						// Fraction of the announced length read so far; with 8192 bytes announced,
						// a first full 2048-byte chunk gives 0.25.
						progress = (float) total / (fileLength);
						// Each written chunk is announced as an action.download.percent broadcast
						// carrying url and percent extras.
						Intent intent = new Intent("action.download.percent");
						Bundle bundle = new Bundle();
						bundle.putString("url", urlString);
						bundle.putFloat("percent", progress);
						intent.putExtras(bundle);
						AppContext.getContext().getApplicationContext().sendBroadcast(intent);
					}else{
						// another task took over this url; leave without marking it complete
						return true;
					}
				}
				// The URL is marked complete only after the whole stream is read, and the image
				// loaders check this flag before decoding.
				DownloadState.saveDownloadState(urlString,true,udid);
				progress = 1;
			}catch(Exception e){

			}finally{
				try{
					if(output!=null){
						output.close();
					}
				}catch(Exception e){

				}
				try{
					if(input!=null){
						input.close();
					}
				}catch(Exception e){

				}
				try{
    				// A partial file is removed unless the whole stream was read, and only while
    				// no later task of the same url has taken the file over.
    				if(file.exists()&&progress!=1&&DownloadState.isSameDownloadTask(urlString, udid)){
    					Logger.info("loadBitmap saveFile delete:"+filePath);
    					file.delete();
    				}
    			}catch(Exception e){
    			}
			}
		}
		return true;
	}
	
	/**
	 * Same protocol as downloadToFile, but the bytes go to the app's private files through
	 * openFileOutput, and the existence check uses the data/data path built on the next line.
	 * Exceptions aren't caught here; they reach the caller after the finally block.
	 */
	public static boolean downloadToInternal(String urlString,String fileName)throws Exception{
		File file=new File("data/data/"+AppContext.getContext().getPackageName()+"/files/"+fileName);
		if((!file.exists()||DownloadState.isDownloadExpired(urlString))){
			float progress = 0;
			long udid = 0;
			OutputStream output = null;
			InputStream input= null;
			try{
    			URL url = new URL(urlString);
    			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
    			conn.connect();
    			input= conn.getInputStream();
    			// the content length is used to report the download percentage
    			int fileLength = conn.getContentLength();
    			output = new BufferedOutputStream(AppContext.getContext().getApplicationContext().openFileOutput(fileName, Context.MODE_PRIVATE));
    
    			byte data[] = new byte[2048];
    			int total = 0;
    			int count = 0;
    			udid=System.nanoTime();
    			DownloadState.saveDownloadState(urlString,false,udid);
    
    			while ((count = input.read(data)) > 0) {
    				if(DownloadState.isSameDownloadTask(urlString, udid)){
    					output.write(data, 0, count);
    					total += count;
    					progress = (float) total / (fileLength);
    					Intent intent = new Intent("action.download.percent");
    					Bundle bundle = new Bundle();
    					bundle.putString("url", urlString);
    					bundle.putFloat("percent", progress);
    					intent.putExtras(bundle);
    					AppContext.getContext().getApplicationContext().sendBroadcast(intent);
    				}else{
    					// another task took over this url; leave without marking it complete
    					return true;
    				}
    			}
    			DownloadState.saveDownloadState(urlString,true,udid);
    			progress = 1;
			}finally{
				try{
					if(output!=null){
						output.close();
					}
				}finally{
					if(input!=null){
						input.close();
					}
	    			try{
	    				if(file.exists()&&progress!=1&&DownloadState.isSameDownloadTask(urlString, udid)){
	    					file.delete();
	    				}
	    			}catch(Exception e){
	    			}
				}
			}
		}
		return true;
	}
	
}
