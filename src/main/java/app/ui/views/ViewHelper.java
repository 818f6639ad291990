package app.ui.views;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static int getHashCode() {
        return 1;
    }

    public static int getState() {
        return 0;
    }
}
