package debugflags;

import android.content.Context;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 */
public final class DebugFlagHolder {
    private DebugFlagHolder() {
    }

    public static Context toContext(Object context) {
        return (Context) context;
    }

    public static Context contextOf(Object context) {
        return (Context) context;
    }

    public static int debugLevel() {
        return -1;
    }
}
