package metrics;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class MetricGate {
    private MetricGate() {
    }

    public static int metricLevel() {
        return 0;
    }
}
