/*
 * Base for database access objects: the constructor builds a CacheOpenHelper and opens its
 * database at once, readable or writable according to the flag, and close() releases it, so each
 * instance must be closed after use.
 */
package com.belvilio.mmutils.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 用于存储数据库的基类
 * 
 */
public abstract class BaseDao
{
	protected SQLiteDatabase database;

	protected CacheOpenHelper helper;

	public BaseDao(Context context, boolean readOnly)
	{
		helper = new CacheOpenHelper(context);
		if (readOnly)
			database = helper.getReadableDatabase();
		else
			database = helper.getWritableDatabase();
	}

	public final void close()
	{
		if (helper != null)
			helper.close();
	}
}
