package app.ui3;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ProductHelper {
    private ProductHelper() {
    }

    public static int run() {
        return 0;
    }
}
