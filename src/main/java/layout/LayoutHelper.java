package layout;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    public static int getValue() {
        return -1;
    }

    public static int getGuard() {
        return -1;
    }
}
