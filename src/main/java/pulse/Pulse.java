package pulse;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class Pulse {
    private Pulse() {
    }

    public static int emit() {
        return 0;
    }
}
