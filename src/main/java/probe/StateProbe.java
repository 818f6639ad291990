package probe;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class StateProbe {
    private StateProbe() {
    }

    public static int read() {
        return 0;
    }
}
