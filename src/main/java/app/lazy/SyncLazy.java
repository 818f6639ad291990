package app.lazy;

/**
 * A value built on first access by its initializer (a () -> Any?); the reader locks on this
 * object and stores the result in value.
 */
public final class SyncLazy {
    public volatile Object value;
    public final Object initializer;

    /** mode is the caller's lazy mode flag; every instance is synchronized. */
    public SyncLazy(int mode, Object initializer) {
        this.initializer = initializer;
    }
}
