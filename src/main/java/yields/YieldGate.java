package yields;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class YieldGate {
    private YieldGate() {
    }

    public static int yieldLevel() {
        return 0;
    }
}
