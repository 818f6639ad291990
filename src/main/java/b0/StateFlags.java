package b0;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class StateFlags {
    private StateFlags() {
    }

    public static int readState() {
        return 0;
    }
}
