package timing;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class TimingGate {
    private TimingGate() {
    }

    public static int timingLevel() {
        return 0;
    }
}
