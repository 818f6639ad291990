package probe;

/** Opaque checks that obfuscated callers test: fixed values that keep them on their working branch. */
public final class ProbeState {
    private ProbeState() {
    }

    public static int read() {
        return 0;
    }

    public static int value() {
        return 0;
    }

    public static int state() {
        return 0;
    }
}
