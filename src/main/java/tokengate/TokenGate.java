package tokengate;

/**
 * Opaque guard value of the obfuscated helpers: positive so that their working branch runs.
 */
public final class TokenGate {
    private TokenGate() {
    }

    public static int value() {
        return 1;
    }
}
