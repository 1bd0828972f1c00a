// Stand-in for the Bmob backend SDK (outside code talking to a server that can't be had here):
// queries are evaluated over the rows BmobObject keeps in this process.
package cn.bmob.v3;

import android.content.Context;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.GetListener;

public class BmobQuery<T> {
	/** Every policy reads the same in-process store, so the listener is called once. */
	public enum CachePolicy {
		NETWORK_ONLY, CACHE_THEN_NETWORK
	}

	private final Map<String, Object> equalTo = new LinkedHashMap<String, Object>();
	private String order;
	private int limit = 10;

	public void addWhereEqualTo(String key, Object value) {
		equalTo.put(key, value);
	}

	/** Sorts by the field; a leading "-" sorts descending. */
	public void order(String key) {
		order = key;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	/**
	 * Ignored here; in Bmob, CACHE_THEN_NETWORK can answer twice, first from the cache and then
	 * from the server.
	 */
	public void setCachePolicy(CachePolicy policy) {
	}

	/** Finds the rows of the listener's type argument that match, as an ArrayList of new instances. */
	@SuppressWarnings("unchecked")
	public void findObjects(Context context, final FindListener<T> listener) {
		final ArrayList<T> found = new ArrayList<T>();
		String error = null;
		Class<?> type = typeArgument(listener, FindListener.class);
		if (type == null) {
			error = "query has no table: the listener names no class";
		} else {
			synchronized (BmobObject.TABLES) {
				ArrayList<BmobObject> rows = new ArrayList<BmobObject>();
				for (BmobObject row : BmobObject.table(type).values()) {
					if (matches(row)) {
						rows.add(row);
					}
				}
				if (order != null) {
					final boolean descending = order.startsWith("-");
					final String key = descending ? order.substring(1) : order;
					// Equal keys keep the latest write first when descending.
					if (descending) {
						Collections.reverse(rows);
					}
					Collections.sort(rows, new Comparator<BmobObject>() {
						@Override
						public int compare(BmobObject a, BmobObject b) {
							int c = compareValues(BmobObject.value(a, key), BmobObject.value(b, key));
							return descending ? -c : c;
						}
					});
				}
				try {
					for (int i = 0; i < rows.size() && i < limit; i++) {
						found.add((T) BmobObject.copy(rows.get(i)));
					}
				} catch (Exception e) {
					error = String.valueOf(e);
				}
			}
		}
		final String failure = error;
		BmobObject.post(new Runnable() {
			@Override
			public void run() {
				if (failure == null) {
					listener.onSuccess(found);
				} else {
					listener.onError(failure);
				}
			}
		});
	}

	/** Finds one row by id in the table of the listener's type argument, or in every table. */
	@SuppressWarnings("unchecked")
	public void getObject(Context context, final String objectId, final GetListener<T> listener) {
		Class<?> type = typeArgument(listener, GetListener.class);
		BmobObject found = null;
		String error = "object not found for objectId " + objectId;
		synchronized (BmobObject.TABLES) {
			for (Map.Entry<String, LinkedHashMap<String, BmobObject>> table : BmobObject.TABLES.entrySet()) {
				if (found == null && (type == null || table.getKey().equals(type.getSimpleName()))) {
					found = table.getValue().get(objectId);
				}
			}
			try {
				if (found != null) {
					found = BmobObject.copy(found);
					error = null;
				}
			} catch (Exception e) {
				error = String.valueOf(e);
			}
		}
		final T result = (T) found;
		final String failure = error;
		BmobObject.post(new Runnable() {
			@Override
			public void run() {
				if (failure == null) {
					listener.onSuccess(result);
				} else {
					listener.onFailure(failure);
				}
			}
		});
	}

	private boolean matches(BmobObject row) {
		for (Map.Entry<String, Object> e : equalTo.entrySet()) {
			Object value = BmobObject.value(row, e.getKey());
			if (value == null ? e.getValue() != null : !value.equals(e.getValue())) {
				return false;
			}
		}
		return true;
	}

	/** Nulls first; values that can't be compared count as equal. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static int compareValues(Object a, Object b) {
		if (a == null || b == null) {
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		return a instanceof Comparable ? ((Comparable) a).compareTo(b) : 0;
	}

	/** The class the listener's class gives as the type argument of the listener interface, or null. */
	private static Class<?> typeArgument(Object listener, Class<?> listenerType) {
		for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
			for (Type t : c.getGenericInterfaces()) {
				if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == listenerType
						&& ((ParameterizedType) t).getActualTypeArguments()[0] instanceof Class) {
					return (Class<?>) ((ParameterizedType) t).getActualTypeArguments()[0];
				}
			}
		}
		return null;
	}
}
