package thresholds;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ThresholdGate {
    private ThresholdGate() {
    }

    public static int level() {
        return 0;
    }
}
