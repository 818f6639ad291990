package outcome;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ShortsGate {
    private ShortsGate() {
    }

    public static int level() {
        return 0;
    }
}
