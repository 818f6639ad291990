package prefs;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static int storeState() {
        return 0;
    }
}
