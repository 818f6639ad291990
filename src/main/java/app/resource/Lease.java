package app.resource;

/**
 * Tracks whether an object has been released.
 */
public final class Lease {

    /**
     * Volatile so a release on one thread is seen by checkNotReleased elsewhere.
     */
    public volatile boolean released;

    public final void checkNotReleased() {
        if (released)
            throw new IllegalStateException("Already released");
    }
}
