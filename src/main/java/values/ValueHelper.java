package values;

/** Opaque checks that obfuscated callers test: fixed values that keep them on their working branch. */
public final class ValueHelper {
    private ValueHelper() {
    }

    public static int state() {
        return 0;
    }

    public static int getValueFlag() {
        return 0;
    }
}
