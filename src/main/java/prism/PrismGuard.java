package prism;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class PrismGuard {
    private PrismGuard() {
    }

    public static int level() {
        return 0;
    }
}
