package app.nav;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static int resourceLevel() {
        return 0;
    }
}
