package listutil;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ListHelper {
    private ListHelper() {
    }

    public static int checkValue() {
        return 0;
    }
}
