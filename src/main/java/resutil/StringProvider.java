package resutil;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class StringProvider {
    private StringProvider() {
    }

    public static int getEmptyText() {
        return 0;
    }
}
