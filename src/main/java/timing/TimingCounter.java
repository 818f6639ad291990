package timing;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class TimingCounter {
    private TimingCounter() {
    }

    public static int counterLevel() {
        return 0;
    }
}
