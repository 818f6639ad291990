package status;

/** Opaque step that obfuscated callers run before they go on: it keeps no state and does nothing else. */
public final class StatusTracker {
    private StatusTracker() {
    }

    public static void reset() {
    }
}
