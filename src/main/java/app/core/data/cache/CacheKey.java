/*
 * Marker type for cache keys; implementations such as SingletonKey supply equals and hashCode for
 * lookups.
 */
package app.core.data.cache;

public interface CacheKey {
}
