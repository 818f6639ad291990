package cache;

/**
 * Holds a pending request with the handler and view that its result goes to; either may be set
 * after construction.
 */
public class BoundedCache {
    public Object request;
    public Object handler;
    public Object view;

    public BoundedCache(Object request) {
        this.request = request;
    }
}
