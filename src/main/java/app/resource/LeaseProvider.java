package app.resource;

/**
 * Implemented by objects that expose a Lease to check release state.
 */
public interface LeaseProvider {

    /**
     * Returns the {@link Lease} of this object.
     *
     * @return the lease
     */
    Lease acquire();
}
