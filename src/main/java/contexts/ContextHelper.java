package contexts;

import android.app.Activity;
import android.view.LayoutInflater;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 * The screens' strings stay encoded: the decode members decode nothing and return null.
 */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static LayoutInflater getLayoutInflater(Object activity) {
        return ((Activity) activity).getLayoutInflater();
    }

    public static LayoutInflater layoutInflaterOf(Object activity) {
        return ((Activity) activity).getLayoutInflater();
    }

    public static String toLongString(String text) {
        return text;
    }

    public static Object contextValue() {
        return 0;
    }

    public static int getContextState() {
        return 0;
    }

    public static int level() {
        return 1;
    }

    public static int getContextFlag() {
        return 0;
    }

    public static String decode(short[] data, int a, int b, int c) {
        return null;
    }
}
