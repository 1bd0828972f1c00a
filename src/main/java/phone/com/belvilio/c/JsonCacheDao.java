/*
 * Gives writable access to jsoncache; clearAll deletes every row but keeps the table.
 */
package phone.com.belvilio.c;

import android.content.Context;

/**
 * 操作jsoncache表
 */
public final class JsonCacheDao extends BaseDao {

	public JsonCacheDao(Context ctx) {
		super(ctx, false);
	}

	/**
	 * 清空jsoncache表
	 */
	public final void clearAll() {
		db.delete("jsoncache", null, null);
	}

}
