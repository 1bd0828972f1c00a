/*
 * Opens the DbConfig.DB_NAME database, which holds the single spcache table of key, value and date
 * columns.
 */
package com.belvilio.mmutils.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class CacheOpenHelper extends SQLiteOpenHelper
{
	public CacheOpenHelper(Context context)
	{
		// Whenever this version differs from the one stored in the database file, onUpgrade runs.
		super(context, DbConfig.DB_NAME, null, 20131031);
	}

	public final void onCreate(SQLiteDatabase db)
	{
		String sql = "create table spcache (j_key text primary key,j_value text,j_date date)";
		db.execSQL(sql);
	}

	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// release the old version db
		db.execSQL("DROP TABLE IF EXISTS spcache");
		// Upgrading drops and recreates the table, so every stored pair, including the push
		// settings kept there, is lost.
		String sql = "create table spcache (j_key text primary key,j_value text,j_date date)";
		db.execSQL(sql);
	}

	@Override
	public final synchronized void close()
	{
		super.close();
	}
}
