/*
 * Key-value store on the spcache table: getValue reads j_value for a key, and putValue writes a
 * value with the current date, updating an existing row or inserting a new one. Both use the
 * database opened by BaseDao, so the instance must be writable for putValue and closed afterwards.
 */
package com.belvilio.mmutils.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.sql.Date;

/**
 * 存储键值对
 * <p>
 * 键值对应存储相应的字符串，而且格式为Key-Value
 */
public final class SpCache extends BaseDao
{
	public SpCache(Context context, boolean readOnly)
	{
		super(context, readOnly);
	}

	/**
	 * 通过键名获取相应的值
	 * 
	 * @param key
	 * @return
	 */
	public final String getValue(String key)
	{
		String value = null;
		Cursor cursor = null;
		try
		{
			String[] jkeys = new String[] { key };
			cursor = database.rawQuery("select j_value from spcache where j_key=?", jkeys);
			// When no row matches, value stays null, so callers see null for a missing key.
			if (cursor != null && cursor.moveToFirst())
			{
				value = cursor.getString(0);
			}
		}
		finally
		{
			if (cursor != null)
				try
				{
					cursor.close();
				}
				catch (Exception e)
				{
				}
		}
		return value;
	}

	/**
	 * 插入/更新键名对应的值
	 * 
	 * @param key
	 * @param value
	 */
	public final void putValue(String key, String value)
	{
		Date date = new Date(System.currentTimeMillis());
		int count = 0;
		Cursor cursor = null;
		try
		{
			String[] jkeys = new String[] { key };
			// Counting first decides between update and insert; the two steps are not atomic, so
			// callers that may run at the same time share a lock.
			cursor = database.rawQuery("select count(*) from spcache where j_key= ?", jkeys);
			if (cursor != null && cursor.moveToFirst())
			{
				count = cursor.getInt(0);
			}
		}
		finally
		{
			if (cursor != null)
				try
				{
					cursor.close();
				}
				catch (Exception e)
				{
				}
		}

		if (count > 0)
		{
			String[] jkeys = new String[] { key };
			ContentValues contentValues = new ContentValues();
			contentValues.put("j_value", value);
			// java.sql.Date.toString gives the yyyy-mm-dd form, so only the day is stored, not the
			// time.
			contentValues.put("j_date", date.toString());
			database.update("spcache", contentValues, "j_key=?", jkeys);
		}
		else
		{
			ContentValues contentValues = new ContentValues();
			contentValues.put("j_key", key);
			contentValues.put("j_value", value);
			contentValues.put("j_date", date.toString());
			database.insert("spcache", null, contentValues);
		}
	}
}
