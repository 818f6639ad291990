package ui.widgets;

/** Opaque checks that obfuscated callers test: fixed values that keep them on their working branch. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static int probe() {
        return 0;
    }

    public static int computeKey() {
        return 0;
    }
}
