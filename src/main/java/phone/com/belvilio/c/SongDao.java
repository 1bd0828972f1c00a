/*
 * Maps Song beans to rows of the song table, matching rows by mp3 file name rather than by the
 * primary key j_objectId. saveSong writes server beans, taking names and URLs from their BmobFile
 * fields. Reads build local beans whose plain string fields are filled from the row. Progress
 * updates and deletes also match by file name.
 */
package phone.com.belvilio.c;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import phone.com.belvilio.bean.Song;

/**
 * 操作song表
 */
public final class SongDao extends BaseDao {

	public SongDao(Context ctx, boolean isReadOnly) {
		super(ctx, isReadOnly);
	}

	/**
	 * Each column is looked up by name, so column order does not matter, but each named column
	 * must exist or getColumnIndex returns -1.
	 */
	private static void fillSong(Song bean, Cursor cursor) {
		bean.setObjectId(cursor.getString(cursor.getColumnIndex("j_objectId")));
		bean.setMp3_file_name(cursor.getString(cursor.getColumnIndex("j_mp3_file_name")));
		bean.setMp3_file_url(cursor.getString(cursor.getColumnIndex("j_mp3_file_url")));
		bean.setTime_length(cursor.getString(cursor.getColumnIndex("j_time_length")));
		bean.setSize(cursor.getString(cursor.getColumnIndex("j_size")));
		bean.setType(cursor.getString(cursor.getColumnIndex("j_type")));
		bean.setImage_1_url(cursor.getString(cursor.getColumnIndex("j_image_1_url")));
		bean.setImage_2_url(cursor.getString(cursor.getColumnIndex("j_image_2_url")));
		bean.setImage_3_url(cursor.getString(cursor.getColumnIndex("j_image_3_url")));
		bean.setDownloadPercent(cursor.getFloat(cursor.getColumnIndex("j_downloadPercent")));
	}

	/**
	 * The file name and URL come from mp3_url, so the bean must be a server bean with mp3_url set.
	 * An image URL is put only when that image is present, so a missing image leaves the column
	 * empty on insert and unchanged on update.
	 */
	private static ContentValues toValues(Song bean) {
		ContentValues values = new ContentValues();
		values.put("j_objectId", bean.getObjectId());
		values.put("j_mp3_file_name", bean.getMp3_url().getFilename());
		values.put("j_mp3_file_url", bean.getMp3_url().getFileUrl());
		values.put("j_time_length", bean.getTime_length());
		values.put("j_size", bean.getSize());
		values.put("j_type", bean.getType());
		if (bean.getImage_1() != null)
			values.put("j_image_1_url", bean.getImage_1().getFileUrl());
		if (bean.getImage_2() != null)
			values.put("j_image_2_url", bean.getImage_2().getFileUrl());
		if (bean.getImage_3() != null)
			values.put("j_image_3_url", bean.getImage_3().getFileUrl());
		values.put("j_downloadPercent", bean.getDownloadPercent());
		return values;
	}

	/**
	 * 根据音乐的文件名，更新下载百分比
	 * 
	 * @param filename
	 * @param newPercent
	 * @return
	 */
	public final int updateDownloadPercent(String filename, float newPercent) {
		// Returns the number of rows changed, which is 0 when no row has that file name.
		String whereClause = "j_mp3_file_name=?";
		String[] whereArgs = { filename };
		ContentValues values = new ContentValues();
		values.put("j_downloadPercent", newPercent);
		return db.update("song", values, whereClause, whereArgs);
	}

	/**
	 * 保存记录，如果存在则更新
	 * 
	 * @param sng
	 */
	public final void saveSong(Song sng) {
		int count = 0;
		Cursor c = null;
		String sql = "select count(*) from song where j_mp3_file_name= ?";
		// The count decides between update and insert, so saving the same file name twice
		// overwrites the row instead of adding one. An update also rewrites j_objectId and
		// j_downloadPercent from the bean.
		String[] selectionArgs = { sng.getMp3_url().getFilename() };
		try {
			c = db.rawQuery(sql, selectionArgs);
			if (c != null && c.moveToFirst())
				count = c.getInt(0);
		} finally {
			try {
				if (c != null)
					c.close();
			} catch (Exception e) {
			}
		}
		if (count > 0) {
			// 存在则更新
			String whereClause = "j_mp3_file_name=?";
			String[] whereArgs = { sng.getMp3_url().getFilename() };
			ContentValues values = toValues(sng);
			db.update("song", values, whereClause, whereArgs);
		} else {
			// 不存在，则插入
			ContentValues values = toValues(sng);
			db.insert("song", null, values);
		}
	}

	/**
	 * 删除记录
	 * 
	 * @param sng
	 * @return
	 */
	public final int deleteSong(Song sng) {
		String whereClause = "j_mp3_file_name=?";
		// Matches on mp3_file_name, which fillSong sets for beans read from this table, whereas
		// saveSong matches on the mp3_url file name.
		String[] whereArgs = { sng.getMp3_file_name() };
		return db.delete("song", whereClause, whereArgs);
	}

	/**
	 * 取所有记录
	 * 
	 * @return
	 */
	public final ArrayList<Song> getAllSongs() {
		Cursor cursor = null;
		ArrayList<Song> songs = new ArrayList<Song>();
		try {
			// Any exception while reading makes the method return null instead of a partial list,
			// so callers must handle both null and empty results.
			cursor = db.query("song", null, null, null, null, null, null);
			if (cursor != null) {
				cursor.moveToFirst();
				// On an empty result, moveToFirst leaves isAfterLast true, so the loop is skipped
				// and an empty list is returned.
				while (!cursor.isAfterLast()) {
					Song bean = new Song(true);
					fillSong(bean, cursor);
					songs.add(bean);
					cursor.moveToNext();
				}
			}
		} catch (Exception e1) {
			return null;
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return songs;
	}

	/**
	 * 取所有下载完成的记录
	 * 
	 * @return
	 */
	public final ArrayList<Song> getFinishedSongs() {
		ArrayList<Song> songs = new ArrayList<Song>();
		Cursor cursor = null;
		try {
			String selection = "j_downloadPercent=?";
			// The value is bound as the text "100". Because the column has float affinity, SQLite
			// compares it as the number 100.0, so only fully finished rows match.
			String[] selectionArgs = { "100" };
			cursor = db.rawQuery("select * from song where " + selection, selectionArgs);
			if (cursor != null) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					Song bean = new Song(true);
					fillSong(bean, cursor);
					songs.add(bean);
					cursor.moveToNext();
				}
			}
		} catch (Exception e1) {
			return null;
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return songs;
	}

}
