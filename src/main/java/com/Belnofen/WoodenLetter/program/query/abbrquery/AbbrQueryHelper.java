package com.Belnofen.WoodenLetter.program.query.abbrquery;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class AbbrQueryHelper {
    private AbbrQueryHelper() {
    }

    public static int guardValue() {
        return 0;
    }

    public static Object key() {
        return 0;
    }

    public static Object seed() {
        return 0;
    }
}
