package gate;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class GateHelper {
    private GateHelper() {
    }

    public static int gateState() {
        return 0;
    }
}
