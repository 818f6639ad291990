package guards;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class DialogGuard {
    private DialogGuard() {
    }

    public static int guardValue() {
        return 0;
    }
}
