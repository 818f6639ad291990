package codec;

import java.util.Locale;

/** Colour ints as hexadecimal text (ARGB, 8 digits, without the leading '#'). */
public final class CookieCodec {
    private CookieCodec() {
    }

    /** Lower-case digits, e.g. 0xFF2196F3 gives "ff2196f3". */
    public static String toHexString(int color) {
        return String.format(Locale.ROOT, "%08x", color);
    }

    /** Upper-case digits, e.g. 0xFF2196F3 gives "FF2196F3". */
    public static String colorToHex(int color) {
        return String.format(Locale.ROOT, "%08X", color);
    }

    public static String toHexColor(int color) {
        return colorToHex(color);
    }
}
