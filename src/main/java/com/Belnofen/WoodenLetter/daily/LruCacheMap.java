/*
 * Access-ordered map from Integer keys to DailyLabel values that holds at most 96 entries,
 * evicting the least recently used entry after an insertion. Lookups, removals and containment
 * checks given a key or value of another type answer false, null or the default, and never reach
 * the map.
 */
package com.Belnofen.WoodenLetter.daily;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCacheMap extends LinkedHashMap {
    final DayFormatter countCallback;

    public LruCacheMap(DayFormatter countCallback2) {
        // Capacity 96, load factor 0.75 and access order true: each get moves its entry to the
        // end, so the head is always the least recently used entry.
        super(96, 0.75f, true);
        this.countCallback = countCallback2;
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof Integer)) {
            return false;
        }
        return super.containsKey((Integer) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof DailyLabel)) {
            return false;
        }
        return super.containsValue((DailyLabel) obj);
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof Integer)) {
            return null;
        }
        return (DailyLabel) super.get((Integer) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof Integer)) {
            return obj2;
        }
        return (DailyLabel) super.getOrDefault((Integer) obj, (DailyLabel) obj2);
    }

    @Override
    public final Object remove(Object obj) {
        if (!(obj instanceof Integer)) {
            return null;
        }
        return (DailyLabel) super.remove((Integer) obj);
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // getClass throws if the callback is null, so eviction checks fail when it is missing.
        this.countCallback.getClass();
        // A put that lifts the size to 97 drops the eldest entry, bringing the map back to 96.
        return super.size() > 96;
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        if (!(obj instanceof Integer)) {
            return false;
        }
        if (!(obj2 instanceof DailyLabel)) {
            return false;
        }
        return super.remove((Integer) obj, (DailyLabel) obj2);
    }
}
