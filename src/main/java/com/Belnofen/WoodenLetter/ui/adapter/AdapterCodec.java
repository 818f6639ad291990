package com.Belnofen.WoodenLetter.ui.adapter;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class AdapterCodec {
    private AdapterCodec() {
    }

    public static int level() {
        return 0;
    }

    public static Object token() {
        return 0;
    }
}
