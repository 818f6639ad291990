package cache;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class CacheGate {
    private CacheGate() {
    }

    public static int cacheTick() {
        return 0;
    }
}
