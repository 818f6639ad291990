package guard;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class FlowGuard {
    private FlowGuard() {
    }

    public static int guardLevel() {
        return 0;
    }
}
