package tags;

import android.util.Log;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 * log writes a debug log line.
 */
public final class ItemTagHelper {
    private ItemTagHelper() {
    }

    public static Object tagValue() {
        return 0;
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static int guardValue() {
        return 0;
    }
}
