package builders;

import android.content.Context;
import android.widget.Toast;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 * The screens' strings stay encoded: the decode members decode nothing and return null.
 */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static StringBuilder append(StringBuilder builder, String text) {
        return builder.append(text);
    }

    /** Shows the message (an error of the screen) as a short toast. */
    public static void showError(Object context, String message) {
        Toast.makeText((Context) context, message, Toast.LENGTH_SHORT).show();
    }

    public static void appendText(Object context, String message) {
        Toast.makeText((Context) context, message, Toast.LENGTH_SHORT).show();
    }

    public static String decode(short[] data, int a, int b, int c) {
        return null;
    }

    public static String decodeChars(short[] data, int a, int b, int c) {
        return null;
    }
}
