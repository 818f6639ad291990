package com.Belnofen.WoodenLetter.app.dialog;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static int guardValue() {
        return 0;
    }

    public static int getCount() {
        return 0;
    }

    public static int dialogState() {
        return -1;
    }

    public static int getState() {
        return 0;
    }
}
