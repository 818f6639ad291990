package app.timer;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class IntentHelper {
    private IntentHelper() {
    }

    public static int intentLevel() {
        return 0;
    }
}
