package com.Belnofen.WoodenLetter.activitys.search;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class SearchEntryHelper {
    private SearchEntryHelper() {
    }

    public static int level() {
        return 0;
    }

    public static int guardValue() {
        return -1;
    }

    public static Object entryValue() {
        return 0;
    }

    public static Object getEntryKey() {
        return 0;
    }

    public static Object keyObject() {
        return 0;
    }
}
