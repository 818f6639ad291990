package com.Belnofen.WoodenLetter.program.otherutils.webtoapp;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class WebToAppHelper {
    private WebToAppHelper() {
    }

    public static int getFlag() {
        return 0;
    }

    public static int parseInt(String text) {
        return Integer.parseInt(text);
    }
}
