// Stand-in for the Bmob backend SDK (outside code talking to a server that can't be had here).
// The backend is kept in this process: one table per class (its simple name), each row a copy of
// the object's own fields, read back as new instances. Callbacks are posted on the main looper.
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import cn.bmob.v3.listener.InsertListener;
import cn.bmob.v3.listener.UpdateListener;

public class BmobObject {
	/** Tables by class simple name; rows by objectId, in the order they were last written. */
	static final Map<String, LinkedHashMap<String, BmobObject>> TABLES = new HashMap<String, LinkedHashMap<String, BmobObject>>();

	private String objectId;
	private String createdAt;
	private String updatedAt;
	/** Counters to add on the next updateObject, by field name. */
	private transient Map<String, Integer> increments = new HashMap<String, Integer>();

	/** Empties every table and signs the user out, so a test or run starts from nothing. */
	public static void clearStore() {
		synchronized (TABLES) { TABLES.clear(); }
		BmobUser.current = null;
	}

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	/** "yyyy-MM-dd HH:mm:ss" of the last write, so it sorts in time order as text. */
	public String getUpdatedAt() {
		return updatedAt;
	}

	/** Queues n to be added to the stored value of the field by the next updateObject. */
	public void increment(String key, int n) {
		Integer queued = increments.get(key);
		increments.put(key, queued == null ? n : queued + n);
	}

	/** Stores a copy of this object as a new row with a new objectId. */
	public void insertObject(Context context, final InsertListener listener) {
		// The context is unused here; the Bmob SDK sends the row to its server, while this stub
		// stores it synchronously and only posts the callback.
		answer(listener, write(true));
	}

	/** Calls the listener on the main looper: onSuccess with no error, else onFailure. */
	static void answer(final InsertListener listener, final String error) {
		post(new Runnable() {
			@Override
			public void run() {
				if (error == null) {
					listener.onSuccess();
				} else {
					listener.onFailure(error);
				}
			}
		});
	}

	/** Writes this object's set fields over the row of its objectId and applies the queued increments. */
	public void updateObject(Context context, UpdateListener listener) {
		answer(listener, write(false));
	}

	/** Inserts or updates this object's row; gives the failure text, or null when it is stored. */
	final String write(boolean insert) {
		synchronized (TABLES) {
			LinkedHashMap<String, BmobObject> rows = table(getClass());
			BmobObject old = insert ? null : rows.get(objectId);
			if (!insert && old == null) {
				return "object not found for objectId " + objectId;
			}
			try {
				BmobObject row = newInstance(getClass());
				if (old != null) {
					copyFields(old, row, false);
				}
				copyFields(this, row, !insert);
				if (old != null) {
					for (Map.Entry<String, Integer> e : increments.entrySet()) {
						Field f = field(getClass(), e.getKey());
						if (f == null) {
							return "no field " + e.getKey() + " in " + getClass().getSimpleName();
						}
						Object base = f.get(old);
						long sum = (base == null ? 0 : ((Number) base).longValue()) + e.getValue();
						f.set(row, f.getType() == long.class || f.getType() == Long.class ? (Object) sum : (Object) (int) sum);
					}
				}
				increments.clear();
				String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
				if (insert) {
					row.objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
					row.createdAt = time;
					objectId = row.objectId;
					createdAt = time;
				}
				row.updatedAt = time;
				updatedAt = time;
				rows.remove(row.objectId);
				rows.put(row.objectId, row);
				return null;
			} catch (Exception e) {
				return String.valueOf(e);
			}
		}
	}

	static LinkedHashMap<String, BmobObject> table(Class<?> type) {
		LinkedHashMap<String, BmobObject> rows = TABLES.get(type.getSimpleName());
		if (rows == null) {
			rows = new LinkedHashMap<String, BmobObject>();
			TABLES.put(type.getSimpleName(), rows);
		}
		return rows;
	}

	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	/** A new instance of the object's class holding the same field values. */
	@SuppressWarnings("unchecked")
	static <T extends BmobObject> T copy(T src) throws Exception {
		T dst = (T) newInstance(src.getClass());
		copyFields(src, dst, false);
		return dst;
	}

	/** Builds the class through its shortest constructor, given zero, false or null. */
	static BmobObject newInstance(Class<?> type) throws Exception {
		Constructor<?> shortest = null;
		for (Constructor<?> c : type.getDeclaredConstructors()) {
			if (shortest == null || c.getParameterCount() < shortest.getParameterCount()) {
				shortest = c;
			}
		}
		Object[] args = new Object[shortest.getParameterCount()];
		for (int i = 0; i < args.length; i++) {
			args[i] = Array.get(Array.newInstance(shortest.getParameterTypes()[i], 1), 0);
		}
		shortest.setAccessible(true);
		return (BmobObject) shortest.newInstance(args);
	}

	private static void copyFields(Object src, Object dst, boolean skipNulls) throws Exception {
		for (Class<?> c = src.getClass(); c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				int mod = f.getModifiers();
				if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
					continue;
				}
				f.setAccessible(true);
				Object value = f.get(src);
				if (value != null || !skipNulls) {
					f.set(dst, value);
				}
			}
		}
	}

	static Field field(Class<?> type, String name) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
			}
		}
		return null;
	}

	/** The value of the named field, or null when the object has no such field. */
	static Object value(Object o, String name) {
		Field f = field(o.getClass(), name);
		try {
			return f == null ? null : f.get(o);
		} catch (IllegalAccessException e) {
			return null;
		}
	}
}
