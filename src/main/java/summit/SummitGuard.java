package summit;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class SummitGuard {
    private SummitGuard() {
    }

    public static int level() {
        return 0;
    }
}
