package gates;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class GateSource {
    private GateSource() {
    }

    public static int current() {
        return 1;
    }

    public static int gateValue() {
        return 1;
    }
}
