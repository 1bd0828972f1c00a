/*
 * Shared database name and a lock object used to serialize SpCache access.
 */
package com.belvilio.mmutils.database;

public final class DbConfig
{
	public static String DB_NAME = "mmutils.db";

	/**
	 * 用于同步的空数组
	 */
	public static final byte[] EMPTY_BYTES = new byte[0];
}
