package transform;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class CommonHelper {
    private CommonHelper() {
    }

    public static int offset() {
        return 0;
    }
}
