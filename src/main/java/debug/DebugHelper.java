package debug;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class DebugHelper {
    private DebugHelper() {
    }

    public static int flag() {
        return 0;
    }
}
