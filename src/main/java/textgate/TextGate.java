package textgate;

/**
 * Opaque guard value of the obfuscated helpers: not positive so that their working branch runs.
 */
public final class TextGate {
    private TextGate() {
    }

    public static int value() {
        return -1;
    }
}
