/*
 * Downloads one byte range of a task's file on its own thread and writes each chunk into place in
 * the target file. After every read it saves the segment's completed size and the song's download
 * percent. Progress broadcasts are throttled, reading stops once the task leaves the downloading
 * state, and any failure pauses the whole task and broadcasts a download error.
 */
package phone.com.belvilio.helper;

import android.content.Intent;

import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import com.analytics.events.Analytics;
import com.belvilio.mmutils.AppContext;
import phone.com.belvilio.act.PlayAct;
import phone.com.belvilio.c.DownloadInfoDao;
import phone.com.belvilio.c.SongDao;

public final class DownloadSegment extends Thread {

	final DownloadTask task;
	private int threadId, startPos, endPos, downloadedSize;
	private String url;

	public DownloadSegment(DownloadTask task, int id, int startPos, int endPos, int compeleteSize, String url) {
		super();
		this.task = task;
		threadId = id;
		this.startPos = startPos;
		this.endPos = endPos;
		downloadedSize = compeleteSize;
		this.url = url;
	}

	@Override
	public final void run() {
		InputStream is = null;
		RandomAccessFile raf = null;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			// Resumes after the bytes already done, up to endPos inclusive. The seek below uses
			// the same offset, so the bytes land at their own place in the file.
			conn.setRequestProperty("Range", "bytes=" + (startPos + downloadedSize) + "-" + endPos);
			raf = new RandomAccessFile(task.filePath, "rwd");
			raf.seek(startPos + downloadedSize);
			is = conn.getInputStream();
			byte[] buf = new byte[4096];
			int len = -1, index = 0;
			float progress = 0, stepProgress = 0;
			while ((len = is.read(buf)) != -1) {
				raf.write(buf, 0, len);
				downloadedSize += len;
				// This is the segment's bytes over the whole file. For example, 50000 of 200000
				// gives 25.0. It can only reach 100 when one segment spans the whole file, as with
				// threadCount 1.
				progress = (float) (downloadedSize * 100D / task.totalLength);
				// The completed size is stored after each read of up to 4096 bytes, so a later
				// resume starts from the last saved chunk.
				synchronized (AppContext.lock) {
					DownloadInfoDao dao = new DownloadInfoDao(task.context, false);
					dao.updateCompleteSize(threadId, downloadedSize, url);
					dao.close();
					SongDao songDao = new SongDao(task.context, false);
					songDao.updateDownloadPercent(task.fileName, progress);
					songDao.close();
				}
				if (stepProgress == 0F)
					stepProgress = progress;
				// Broadcasts on the first chunk, at 100, or once progress has moved 5 points past
				// the last broadcast. For example: 1.2, then 6.3, then 11.4.
				if (index == 0 || progress == 100F || progress - stepProgress >= 5) { // 每间隔5%发送广播
					Intent progressIntent = new Intent();
					progressIntent.setAction("action_download");
					progressIntent.putExtra("data_url", url);
					progressIntent.putExtra("data_progress", progress);
					task.context.sendBroadcast(progressIntent); // 发送通知
					stepProgress = progress;
				}
				index++;
				if (progress == 100F && PlayAct.instance != null) { // 下载完成
					PlayAct.instance.startBackgroundWork();
				}
				// After a break, len is not -1, so a paused or cancelled download never logs the
				// finish event.
				if (task.state != 2) { // 用户暂停或取消
					break;
				}
			}
			if (len == -1) { // 数据流读取完毕
				Analytics.onEvent(task.context, "finish_download", task.fileName);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Setting the shared state to 3 makes the other segment threads stop after their next
			// chunk.
			task.pause();
			Intent errorIntent = new Intent();
			errorIntent.setAction("action_download_error");
			task.context.sendBroadcast(errorIntent);
		} finally {
			try {
				if (is != null)
					is.close();
				if (raf != null)
					raf.close();
				if (conn != null)
					conn.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
