/*
 * Empty class with no fields or methods in this code.
 */
package core;

public class CacheEntry {
}
