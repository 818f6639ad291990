package checks;

/** Opaque checks that obfuscated callers test: fixed values that keep them on their working branch. */
public final class CheckHelper {
    private CheckHelper() {
    }

    public static int getState() {
        return 0;
    }

    public static int getCheckValue() {
        return 0;
    }

    public static int flag() {
        return 0;
    }
}
