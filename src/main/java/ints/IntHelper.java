package ints;

import android.content.Context;
import android.widget.Toast;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 */
public final class IntHelper {
    private IntHelper() {
    }

    /** Shows the message (an error of the screen) as a short toast. */
    public static void showError(Object context, String message) {
        Toast.makeText((Context) context, message, Toast.LENGTH_SHORT).show();
    }

    public static int guardValue() {
        return 0;
    }

    public static Object intValue() {
        return 0;
    }
}
