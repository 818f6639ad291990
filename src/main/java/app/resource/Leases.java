package app.resource;

import app.cache.BoundedCache;

import app.compat.CacheSlot;
import app.pool.SynchronizedPool;

public abstract class Leases {

    public static final CacheSlot DEFAULT_KEY = new CacheSlot(17);

    /**
     * Creates a new {@link BoundedCache} of the given size whose objects are created by {@code factory}.
     *
     * @param size    the pool size
     * @param factory a factory to create objects from
     * @return the created bounded cache
     */
    public static BoundedCache create(int size, ValueHolder factory) {
        SynchronizedPool pool = new SynchronizedPool(size);
        // Every cache made here shares DEFAULT_KEY. Only the pool size and the factory come from
        // the caller.
        return new BoundedCache(pool, factory, DEFAULT_KEY, 5, false);
    }
}
