/*
 * Holds the database file name that CacheDatabaseHelper reads each time a helper is built.
 */
package phone.com.belvilio.c;

/**
 * 保存数据库的名称
 */
public final class DatabaseConfig {

	public static String databaseName = "songs.db";
}
