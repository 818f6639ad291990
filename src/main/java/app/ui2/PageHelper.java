package app.ui2;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class PageHelper {
    private PageHelper() {
    }

    public static int getSeed() {
        return 0;
    }
}
