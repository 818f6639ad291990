package index;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class IndexCheck {
    private IndexCheck() {
    }

    public static int check() {
        return 0;
    }
}
