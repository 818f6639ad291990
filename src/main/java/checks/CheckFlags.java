package checks;

/** Opaque checks that obfuscated callers test: fixed values that keep them on their working branch. */
public final class CheckFlags {
    private CheckFlags() {
    }

    public static int flag() {
        return 0;
    }

    public static int getCheckState() {
        return 0;
    }
}
