package app.adapter2;

/**
 * Values that the callers' state machines branch on. They decode nothing.
 */
public final class ResourceDecoder {
    private ResourceDecoder() {
    }

    /** A hash of the text, 0 for the empty string. */
    public static int decode(String text) {
        return text.hashCode();
    }

    /** Positive, so the guarded calls (such as setting the TLS protocols) run. */
    public static int getValue() {
        return 1;
    }
}
