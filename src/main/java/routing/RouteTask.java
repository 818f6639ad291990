package routing;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class RouteTask {
    private RouteTask() {
    }

    public static int route() {
        return 0;
    }
}
