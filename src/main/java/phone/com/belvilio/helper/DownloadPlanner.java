package phone.com.belvilio.helper;

import android.content.Intent;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import com.belvilio.mmutils.AppContext;
import phone.com.belvilio.bean.DownloadEvent;
import phone.com.belvilio.bean.DownloadThreadInfo;
import phone.com.belvilio.c.DownloadInfoDao;

/**
 * Plans segments on a background thread, either fresh or from stored progress, then reports the
 * starting progress once; a fresh download that cannot be sized is reported as a download error.
 */
final class DownloadPlanner implements Runnable {

	private final DownloadCallback listener;
	final DownloadTask task;

	DownloadPlanner(DownloadTask task, DownloadCallback listener) {
		this.task = task;
		this.listener = listener;
	}

	@Override
	public final void run() {
		// New download: size the file, split it into segments, persist them, report zero progress.
		if (task.isNewDownload(task.url)) { // 下载记录丢失(必然是新下)
			HttpURLConnection conn = null;
			try {
				conn = (HttpURLConnection) new URL(task.url).openConnection();
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				// Content length is -1 when the server does not send it or cannot be reached, 0
				// for an empty answer; neither gives segments to plan.
				task.totalLength = conn.getContentLength(); // 获取文件长度
				if (task.totalLength <= 0)
					throw new IOException("no content length for " + task.url);
				File file = new File(task.filePath); // 创建目标文件
				File parent = file.getParentFile();
				if (!parent.exists())
					parent.mkdir();
				if (!file.exists())
					file.createNewFile();
				RandomAccessFile raf = new RandomAccessFile(file, "rwd");
				raf.setLength(task.totalLength); // 设置目标文件长度
				raf.close();
			} catch (Exception e) {
				e.printStackTrace();
				// 取长度或建文件失败: 不编排分段, 报下载失败
				task.context.sendBroadcast(new Intent("action_download_error"));
				return;
			} finally {
				if (conn != null)
					conn.disconnect();
			}

			// 编排分段
			int pieceLength = task.totalLength / task.threadCount;
			task.segments = new ArrayList<DownloadThreadInfo>();
			for (int i = 0; i < task.threadCount - 1; i++) {
				task.segments.add(new DownloadThreadInfo(i, i * pieceLength, (i + 1) * pieceLength - 1, 0, task.url));
			}
			task.segments.add(new DownloadThreadInfo(task.threadCount - 1, (task.threadCount - 1) * pieceLength,
					task.totalLength - 1, 0, task.url));

			// 存储
			synchronized (AppContext.lock) {
				DownloadInfoDao dao = new DownloadInfoDao(task.context, false);
				dao.insertThreads(task.segments);
				dao.close();
			}
			listener.onProgress(new DownloadEvent(task.totalLength, 0, task.url));
		} else { // 已有下载记录(断点续传)
			// Resume: totals are rebuilt from stored segments, each covering endPos - startPos + 1
			// bytes.
			synchronized (AppContext.lock) {
				DownloadInfoDao dao = new DownloadInfoDao(task.context, true);
				task.segments = dao.getThreads(task.url);
				dao.close();
			}
			int completedSize = 0, totalSize = 0;
			for (DownloadThreadInfo seg : task.segments) {
				completedSize += seg.getCompleteSize();
				totalSize += seg.getEndPos() - seg.getStartPos() + 1;
			}
			task.totalLength = totalSize;
			listener.onProgress(new DownloadEvent(totalSize, completedSize, task.url));
		}
	}

}
