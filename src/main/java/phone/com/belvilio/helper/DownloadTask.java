/*
 * Holds one download's URL, paths, context, segment plan and state, which the planner and segment
 * threads read directly. startDownload plans the segments on a new thread and reports through the
 * callback. resume then starts one segment thread per planned range, while pause and cancel only
 * change the state those threads check after each chunk.
 */
package phone.com.belvilio.helper;

import android.content.Context;

import java.util.ArrayList;

import com.belvilio.mmutils.AppContext;
import phone.com.belvilio.bean.DownloadThreadInfo;
import phone.com.belvilio.c.DownloadInfoDao;

@SuppressWarnings("all")
public final class DownloadTask {

	String filePath, fileName, url;
	Context context;

	public DownloadTask(String url, String filePath, Context context, String fileName) {
		this.url = url;
		this.filePath = filePath;
		this.context = context;
		this.fileName = fileName;
	}

	ArrayList<DownloadThreadInfo> segments;

	int totalLength, threadCount = 1;

	final boolean isNewDownload(String downloadUrl) {
		synchronized (AppContext.lock) {
			DownloadInfoDao dao = new DownloadInfoDao(context, true);
			boolean isNew = dao.isUrlNew(downloadUrl);
			dao.close();
			return isNew;
		}
	}

	public final void deleteRecord(String downloadUrl) {
		synchronized (AppContext.lock) {
			DownloadInfoDao dao = new DownloadInfoDao(context, false);
			dao.deleteByUrl(downloadUrl);
			dao.close();
		}
	}

	public final void startDownload(DownloadCallback callback) {
		new Thread(new DownloadPlanner(this, callback)).start();
	}

	// 1: 等待/取消, 2: 下载中, 3: 暂停
	int state = 1;

	public final boolean isDownloading() {
		return state == 2;
	}

	public final void resume() {
		// This does nothing until the planner has set segments, and nothing while already
		// downloading, so a second call starts no duplicate threads.
		if (segments != null && state != 2) {
			state = 2;
			for (DownloadThreadInfo segment : segments) {
				new DownloadSegment(this, segment.getThreadId(), segment.getStartPos(), segment.getEndPos(),
						segment.getCompleteSize(), segment.getUrl()).start();
			}
		}
	}

	public final void pause() {
		state = 3;
	}

	public final void cancel() {
		state = 1;
	}

}
