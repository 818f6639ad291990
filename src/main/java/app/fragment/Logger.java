package app.fragment;

/**
 * Step that the callers' state machines take on their way; it has no effect.
 */
public final class Logger {
    private Logger() {
    }

    public static void log() {
    }
}
