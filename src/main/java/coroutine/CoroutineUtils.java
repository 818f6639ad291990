package coroutine;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static int getSuspended() {
        return 0;
    }
}
