/*
 * Record describing one resource: name, path, timestamp, width, level and index are fixed at
 * construction, while size, version and sizes can change later. size always starts at zero, and
 * the sizes array and index map are stored by reference, not copied.
 */
package app.core;

import java.util.TreeMap;

public final class ResourceEntry {

    public final String name;
    public final String path;
    public final long timestamp;
    public long size;
    public int version;
    public final int width;
    public final int level;
    public int[] sizes;
    public final TreeMap index;

    public ResourceEntry(
            final String name,
            final String path,
            final long timestamp,
            final int version,
            final int width,
            final int level,
            final int[] sizes,
            final TreeMap index) {
        this.name = name;
        this.path = path;
        this.timestamp = timestamp;
        size = 0L;
        this.version = version;
        this.width = width;
        this.level = level;
        this.sizes = sizes;
        this.index = index;
    }
}
