package com.Belnofen.WoodenLetter.program.dailyutils.welrezo;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class WelreZo {
    private WelreZo() {
    }

    public static Object altToken() {
        return 0;
    }

    public static Object getIdiomKey() {
        return 0;
    }

    public static Object getKeyObject() {
        return 0;
    }

    public static int guardValue() {
        return 0;
    }

    public static Object key() {
        return 0;
    }

    public static Object layoutValue() {
        return 0;
    }

    public static Object queryValue() {
        return 0;
    }

    public static Object seed() {
        return 0;
    }

    public static Object token() {
        return 0;
    }

    public static String suffix() {
        return "";
    }
}
