/*
 * Key-to-CacheEntry storage contract with lookup, insert and clear.
 */
package core;

public interface Store {
	public CacheEntry get(String key);

	public void clear();

	public void put(String key, CacheEntry entry);
}
