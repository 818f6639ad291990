package validation;

import android.view.View;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 * Text tests of the input fields (Kotlin contains/startsWith with a default-argument mask); the
 * strings stay encoded (no decoding).
 */
public final class TextValidator {
    private TextValidator() {
    }

    /** The strings of the legacy screens stay encoded: no decoding, the result is null. */
    public static String decode(short[] data, int a, int b, int c) {
        return null;
    }

    /** Whether text contains other; false when other is null. */
    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase, int defaults, Object unused) {
        if (text == null || other == null) return false;
        boolean ic = (defaults & 2) == 0 && ignoreCase;
        return ic ? text.toString().toLowerCase().contains(other.toString().toLowerCase())
                : text.toString().contains(other);
    }

    /** Whether text starts with prefix; false when prefix is null. */
    public static boolean matches(CharSequence text, String prefix, boolean ignoreCase, int defaults, Object unused) {
        if (text == null || prefix == null) return false;
        boolean ic = (defaults & 2) == 0 && ignoreCase;
        return text.toString().regionMatches(ic, 0, prefix, 0, prefix.length());
    }

    public static View findViewById(View view, int id) {
        return view.findViewById(id);
    }

    public static Object seed() {
        return 0;
    }

    public static int getValidationState() {
        return 0;
    }
}
