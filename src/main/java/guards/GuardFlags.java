package guards;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class GuardFlags {
    private GuardFlags() {
    }

    public static int flag() {
        return 1;
    }

    public static int getGuardState() {
        return -1;
    }
}
