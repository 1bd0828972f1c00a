/*
 * Base for the table access classes. Each instance builds its own CacheDatabaseHelper, opens a
 * readable or writable database at construction, and subclasses use it through db until close.
 */
package phone.com.belvilio.c;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 各个表的数据访问对象基类
 */
public abstract class BaseDao {

	protected SQLiteDatabase db;
	protected CacheDatabaseHelper helper;

	public BaseDao(Context ctx, boolean isReadOnly) {
		this.helper = new CacheDatabaseHelper(ctx);
		if (isReadOnly)
			this.db = helper.getReadableDatabase();
		else
			this.db = helper.getWritableDatabase();
	}

	/**
	 * 关闭数据库连接
	 */
	public final void close() {

		if (helper != null)
			helper.close();
	}
}
