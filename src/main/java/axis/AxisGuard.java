package axis;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class AxisGuard {
    private AxisGuard() {
    }

    public static int value() {
        return 0;
    }
}
