package wa;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class WaFlags {
    private WaFlags() {
    }

    public static int checkCount() {
        return 0;
    }
}
