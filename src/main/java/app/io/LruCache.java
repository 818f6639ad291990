/*
 * Keeps values up to a total size of maxSize, dropping the least recently used first. The
 * LinkedHashMap is in access order, so get and put move a key to the tail and trimToSize removes
 * from the head; subclasses weigh values through sizeOf and hear of dropped ones through
 * onEvicted. get, put and trimToSize lock on the instance.
 */
package app.io;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {
    public final LinkedHashMap cache = new LinkedHashMap(100, 0.75f, true);
    public long currentSize;
    public final long maxSize;

    public LruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public final synchronized Object get(Object key) {
        CacheEntry cacheEntry;
        cacheEntry = (CacheEntry) this.cache.get(key);
        return cacheEntry != null ? cacheEntry.value : null;
    }

    public int sizeOf(Object value) {
        return 1;
    }

    public void onEvicted(Object key, Object value) {
    }

    public final synchronized Object put(Object key, Object value) {
        int sizeOf = sizeOf(value);
        // items as large as the whole cache are rejected straight away
        if (((long) sizeOf) >= this.maxSize) {
            // The rejected value is reported to onEvicted although it was never stored.
            onEvicted(key, value);
            return null;
        }
        if (value != null) {
            this.currentSize += (long) sizeOf;
        }
        CacheEntry cacheEntry = (CacheEntry) this.cache.put(key, value == null ? null : new CacheEntry(sizeOf, value));
        if (cacheEntry != null) {
            this.currentSize -= (long) cacheEntry.size;
            // Replacing a value with an equal one does not count as an eviction.
            if (!cacheEntry.value.equals(value)) {
                onEvicted(key, cacheEntry.value);
            }
        }
        trimToSize(this.maxSize);
        return cacheEntry != null ? cacheEntry.value : null;
    }

    public final synchronized void trimToSize(long size) {
        // With the default size of 1 and maxSize 3, a fourth distinct key raises currentSize to 4
        // and removes the entry touched longest ago.
        while (this.currentSize > size) {
            Iterator it = this.cache.entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            CacheEntry cacheEntry = (CacheEntry) entry.getValue();
            this.currentSize -= (long) cacheEntry.size;
            Object key = entry.getKey();
            it.remove();
            onEvicted(key, cacheEntry.value);
        }
    }
}
