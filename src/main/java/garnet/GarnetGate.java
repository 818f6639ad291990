package garnet;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class GarnetGate {
    private GarnetGate() {
    }

    public static int gateValue() {
        return 0;
    }
}
