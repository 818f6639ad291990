package animatorgate;

/**
 * Opaque guard value of the obfuscated helpers: positive so that their working branch runs.
 */
public final class AnimatorGate {
    private AnimatorGate() {
    }

    public static int value() {
        return 1;
    }
}
