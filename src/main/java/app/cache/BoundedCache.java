package app.cache;

import app.pool.SynchronizedPool;
import app.resource.Callback;
import app.resource.Lease;
import app.resource.LeaseProvider;
import app.resource.ValueHolder;

/**
 * Pool of reusable objects: acquire takes a pooled object or makes a new one with the factory,
 * release resets the object and offers it back to the pool, which keeps at most its size.
 */
public class BoundedCache {
    public final SynchronizedPool pool;
    public final ValueHolder factory;
    public final Callback resetter;

    /** The last two arguments of the callers are not needed by the pool. */
    public BoundedCache(SynchronizedPool pool, ValueHolder factory, Callback resetter, int unusedKind, boolean unusedFlag) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    public Object acquire() {
        Object result = pool.acquire();
        if (result == null) result = factory.getValue();
        if (result instanceof LeaseProvider) ((LeaseProvider) result).acquire().released = false;
        return result;
    }

    /** False when the pool is full and the object is dropped. */
    public boolean release(Object instance) {
        if (instance instanceof LeaseProvider) {
            Lease lease = ((LeaseProvider) instance).acquire();
            lease.released = true;
        }
        resetter.accept2(instance);
        return pool.release(instance);
    }
}
