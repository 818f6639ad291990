package app.io;

import app.collection.FileIo;

/**
 * Adds a memoised hashCode to FileIo: each overridden mutator resets cachedHash to 0 before
 * delegating, and hashCode recomputes only while the cache reads 0.
 */
public final class HashCachingMap extends FileIo {
    /**
     * 0 means not computed, so a map whose real hash is 0 is recomputed on every call.
     */
    public int cachedHash;

    @Override
    public final Object setValueAt(int index, Object value) {
        this.cachedHash = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public final void putAll(FileIo map) {
        this.cachedHash = 0;
        super.putAll(map);
    }

    @Override
    public final Object removeAt(int index) {
        this.cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public final void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public final Object put(Object key, Object value) {
        this.cachedHash = 0;
        return super.put(key, value);
    }

    public HashCachingMap(int capacity) {
        super(capacity);
    }
}
