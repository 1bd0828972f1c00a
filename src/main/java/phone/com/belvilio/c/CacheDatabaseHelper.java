/*
 * SQLiteOpenHelper for the cache database named by DatabaseConfig. A fresh install creates four
 * tables. An upgrade first renames each existing table with a suffix holding the old version. It
 * then recreates the tables, copies the columns that the old and new layouts share, and drops the
 * renamed copies. So a column that keeps its name across a schema change in onCreate keeps its
 * data, while a dropped or renamed column loses it.
 */
package phone.com.belvilio.c;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class CacheDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * 构造器
	 * 
	 * @param context
	 */
	public CacheDatabaseHelper(Context context) {
		// Raising this version makes onUpgrade run on databases created with a lower one.
		super(context, DatabaseConfig.databaseName, null, 2014062001);
	}

	// 把临时表中与新表相同的字段数据复制到新表，然后删除临时表
	private static void migrateTable(SQLiteDatabase db, String tempSuffix, String tableName) {
		// Nothing happens when no renamed copy exists, which is the case for a table that did not
		// exist before the upgrade.
		if (tableExists(db, tableName + tempSuffix)) {
			String columns = commonColumns(db, tableName, tableName + tempSuffix);
			// An empty list means the layouts share no column or a lookup failed; the old rows are
			// then dropped without being copied.
			if (columns != null && !"".equals(columns)) {
				db.execSQL("insert into " + tableName + "(" + columns + ") select " + columns
						+ " from " + tableName + tempSuffix);
			}
			db.execSQL("DROP TABLE IF EXISTS " + tableName + tempSuffix);
		}
	}

	/**
	 * 某个表是否存在
	 * 
	 * @param tableName
	 *            要检测的表名
	 * @return
	 */
	private static boolean tableExists(SQLiteDatabase db, String tableName) {
		Cursor cursor = null;
		boolean exists = false;
		if (tableName != null) {
			try {
				// Counts sqlite_master entries of type table with this name. The trimmed name is
				// pasted into the SQL text, so it must not contain a quote.
				cursor = db.rawQuery("select count(*) from Sqlite_master  where type ='table' and "
						+ "name ='" + tableName.trim() + "' ", null);
				if (cursor.moveToNext()) {
					int count = cursor.getInt(0);
					if (count > 0) {
						exists = true;
					}
				}
			} catch (Exception e) {
				// 忽略
			} finally {
				cursor.close();
			}
		}
		return exists;
	}

	private static void renameTable(SQLiteDatabase db, String tempSuffix, String tableName) {
		if (tableExists(db, tableName)) {
			// The old table is moved aside under its name plus the suffix; upgrading from version
			// 3, song becomes song_tmp_3. This frees the name for onCreate.
			db.execSQL("alter table " + tableName + " rename to " + tableName + tempSuffix);
		}
	}

	/**
	 * tempTableName holds the old data and newTableName is the rebuilt table. The result is the
	 * comma-joined columns both share, in old-table order, and it is empty when either lookup
	 * fails.
	 */
	private static String commonColumns(SQLiteDatabase db, String newTableName, String tempTableName) {
		Cursor cursor = null;
		String[] oldColumns = null;
		String[] newColumns = null;
		try {
			// limit 1 suffices because only the column names are read, and a cursor reports them
			// even when no row matches.
			cursor = db.rawQuery("select * from " + tempTableName + " limit 1", null);
			if (cursor != null) {
				oldColumns = cursor.getColumnNames();
			}
		} catch (Exception e) {
			// 忽略
		} finally {
			cursor.close();
		}

		try {
			cursor = db.rawQuery("select * from " + newTableName + " limit 1", null);
			if (cursor != null) {
				newColumns = cursor.getColumnNames();
			}
		} catch (Exception e) {
			// 忽略
		} finally {
			cursor.close();
		}

		String columns = "";
		if (oldColumns != null && newColumns != null) {
			int oldLength = oldColumns.length;
			int newLength = newColumns.length;
			// Old-table order is kept, and the break adds each old column at most once; old
			// (a,b,c) against new (c,a,d) gives "a,c".
			for (int oldIdx = 0; oldIdx < oldLength; ++oldIdx) {
				for (int newIdx = 0; newIdx < newLength; ++newIdx) {
					if (oldColumns[oldIdx].equals(newColumns[newIdx])) {
						if (!"".equals(columns)) {
							columns += ",";
						}
						columns += oldColumns[oldIdx];
						break;
					}
				}
			}
		}

		return columns;
	}

	@Override
	public final synchronized void close() {
		super.close();
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		// jsoncache, song and download_info use plain create table, which fails if the table
		// already exists; contentcache uses IF NOT EXISTS.
		db.execSQL("create table jsoncache (j_url text primary key,j_content text,j_date date)");
		db.execSQL("create table IF NOT EXISTS contentcache (j_pageid text primary key,j_thumburl text, j_smallurl text,j_largeurl "
				+ "text,j_code text, j_status integer,j_json text)");
		db.execSQL("create table song (j_objectId text primary key,j_mp3_file_name text,j_mp3_file_url text,j_time_length "
				+ "text,j_size text,j_type text,j_image_1_url text,j_image_2_url text,j_image_3_url text,j_downloadPercent float)");
		db.execSQL("create table download_info(_id integer PRIMARY KEY AUTOINCREMENT,thread_id integer,start_pos "
				+ "integer,end_pos integer,compelete_size integer,url char)");

	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The suffix embeds the old version; upgrading from version 1 gives _tmp_1.
		String tempSuffix = "_tmp_" + oldVersion;
		renameTable(db, tempSuffix, "jsoncache");
		renameTable(db, tempSuffix, "contentcache");
		renameTable(db, tempSuffix, "song");
		renameTable(db, tempSuffix, "download_info");

		// 按新的表定义重建各表，再迁回旧数据
		onCreate(db);
		// The copies run only after every new table exists, each drawing from its own renamed
		// copy.
		migrateTable(db, tempSuffix, "jsoncache");
		migrateTable(db, tempSuffix, "contentcache");
		migrateTable(db, tempSuffix, "song");
		migrateTable(db, tempSuffix, "download_info");
	}
}
