package junction;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class JunctionGuard {
    private JunctionGuard() {
    }

    public static int value() {
        return 0;
    }
}
