/*
 * Pool of reusable objects whose acquire and release both lock one object, so threads can share
 * it.
 */
package app.pool

import androidx.core.util.Pools.SimplePool as Pool

class SynchronizedPool(maxPoolSize: Int) : Pool<Any>(maxPoolSize) {

    @JvmField
    val lock = Any()

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            // Returns false when the pool is full.
            return super.release(instance)
        }
    }

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }

}
