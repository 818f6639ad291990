package com.flurry.sdk;

import androidx.appcompat.app.AlertDialog;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class oo0OOo0o {
    private oo0OOo0o() {
    }

    public static int O00OO() {
        return 0;
    }

    public static int _0000O000000ooo0OOoo_2() {
        return 1;
    }

    public static int _0oo0oO0oO() {
        return 0;
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String _0000O000000o0o0oOOOo(short[] data, int start, int length, int key) {
        return "";
    }

    public static AlertDialog.Builder _0000O000000oo0O0o(Object builder, CharSequence message) {
        return ((AlertDialog.Builder) builder).setMessage(message);
    }
}
