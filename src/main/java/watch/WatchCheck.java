package watch;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class WatchCheck {
    private WatchCheck() {
    }

    public static int check() {
        return 0;
    }
}
