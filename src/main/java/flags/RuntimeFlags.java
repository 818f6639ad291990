package flags;

/**
 * Opaque guard value of the obfuscated helpers: non-negative so that their working branch runs.
 */
public final class RuntimeFlags {
    private RuntimeFlags() {
    }

    public static int currentFlag() {
        return 1;
    }
}
