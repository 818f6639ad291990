package index;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class IndexState {
    private IndexState() {
    }

    public static int position() {
        return 0;
    }
}
