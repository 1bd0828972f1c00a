/*
 * Reads and writes the download_info table, where each row records one download thread's byte
 * range and completed size for a URL. A URL counts as new when no row has it. insertThreads saves
 * one row per thread and updateCompleteSize records progress. getThreads reloads the rows so a
 * download can resume, and deleteByUrl clears them.
 */
package phone.com.belvilio.c;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import phone.com.belvilio.bean.DownloadThreadInfo;

public final class DownloadInfoDao extends BaseDao {

	public DownloadInfoDao(Context context, boolean isReadOnly) {
		super(context, isReadOnly);
	}

	/**
	 * 根据线程号和地址来更新已经下载的数据量
	 * 
	 * @param threadId
	 *            线程号
	 * @param completeSize
	 *            已经下载的数据量
	 * @param url
	 *            地址
	 */
	public final void updateCompleteSize(int threadId, int completeSize, String url) {
		// Bind order must match the placeholders: size, then thread id, then URL. The column is
		// spelled compelete_size, as in the table definition.
		Object[] bindArgs = { completeSize, threadId, url };
		db.execSQL("update download_info set compelete_size=? where thread_id=? and url=?", bindArgs);
	}

	public final void insertThreads(List<DownloadThreadInfo> infos) {
		for (DownloadThreadInfo info : infos) {
			Object[] bindArgs = { info.getThreadId(), info.getStartPos(), info.getEndPos(),
					info.getCompleteSize(), info.getUrl() };
			db.execSQL("insert into download_info(thread_id,start_pos,end_pos,compelete_size,url) "
					+ "values (?,?,?,?,?)", bindArgs);
		}
	}

	/**
	 * count(*) always yields exactly one row, so moveToFirst succeeds even when no row matches.
	 */
	public final boolean isUrlNew(String url) {
		Cursor cursor = db.rawQuery("select count(*)  from download_info where url=?",
				new String[] { url });
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count == 0;
	}

	public final ArrayList<DownloadThreadInfo> getThreads(String url) {
		ArrayList<DownloadThreadInfo> list = new ArrayList<DownloadThreadInfo>();
		Cursor cursor = db.rawQuery("select thread_id,start_pos,end_pos,compelete_size,url "
				+ "from download_info where url=?", new String[] { url });
		while (cursor.moveToNext()) {
			// Constructor arguments follow the select order: thread id, start, end, completed
			// size, URL.
			DownloadThreadInfo info = new DownloadThreadInfo(cursor.getInt(0), cursor.getInt(1),
					cursor.getInt(2), cursor.getInt(3), cursor.getString(4));
			list.add(info);
		}
		cursor.close();
		return list;
	}

	public final void deleteByUrl(String url) {
		db.delete("download_info", "url=?", new String[] { url });
	}
}
