package com.Belnofen.WoodenLetter.ui.adapter;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class ListAdapterHelper {
    private ListAdapterHelper() {
    }

    public static Object adapterValue() {
        return 0;
    }

    public static Object key() {
        return 0;
    }

    public static int level() {
        return -1;
    }

    public static int state() {
        return 0;
    }

    public static Object token() {
        return 0;
    }
}
