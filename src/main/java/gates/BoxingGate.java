package gates;

/**
 * Opaque guard value of the obfuscated helpers: positive so that their working branch runs.
 */
public final class BoxingGate {
    private BoxingGate() {
    }

    public static int state() {
        return 1;
    }
}
