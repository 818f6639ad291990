package invoke;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class InvokeHelper {
    private InvokeHelper() {
    }

    public static int flag() {
        return 0;
    }
}
