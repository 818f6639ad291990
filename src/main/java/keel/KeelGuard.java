package keel;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class KeelGuard {
    private KeelGuard() {
    }

    public static int value() {
        return 0;
    }
}
