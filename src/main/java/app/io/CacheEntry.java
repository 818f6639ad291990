package app.io;

/**
 * Holds a cached value with the size LruCache counted for it.
 */
public final class CacheEntry {
    public final Object value;
    public final int size;

    public CacheEntry(int size, Object value) {
        this.value = value;
        this.size = size;
    }
}
