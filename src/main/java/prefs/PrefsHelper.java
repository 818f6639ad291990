package prefs;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static int readPref() {
        return 0;
    }

    public static int getState() {
        return -1;
    }
}
