package strings;

import android.content.Context;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 * getString reads a string resource.
 */
public final class StringResourceHelper {
    private StringResourceHelper() {
    }

    public static int level() {
        return 0;
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
