package com.Belnofen.WoodenLetter.program.imageutils.searchbyimage;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class SearchByImageHelper {
    private SearchByImageHelper() {
    }

    public static int getSearchFlag() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }
}
