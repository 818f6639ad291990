package gates;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class GateCounter {
    private GateCounter() {
    }

    public static int counterValue() {
        return 0;
    }
}
