package toggles;

/**
 * Opaque guard value of the obfuscated helpers: not positive so that their working branch runs.
 */
public final class FeedbackToggle {
    private FeedbackToggle() {
    }

    public static int state() {
        return -1;
    }
}
