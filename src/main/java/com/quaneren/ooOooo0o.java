package com.quaneren;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class ooOooo0o {
    private ooOooo0o() {
    }

    public static int _0000O000000o0Oo0o0oo() {
        return 1;
    }

    public static int oO0OOo00() {
        return 0;
    }

    /** Part of the obfuscated flow whose effect is not known; does nothing. */
    public static void ooOoOOOo(Object value) {
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String _0Oo00OOO_2(short[] data, int start, int length, int key) {
        return "";
    }

    public static int _0000O000000o0OOOoO0(String number) {
        return Integer.parseInt(number);
    }
}
