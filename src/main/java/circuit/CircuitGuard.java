package circuit;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class CircuitGuard {
    private CircuitGuard() {
    }

    public static int value() {
        return 0;
    }
}
