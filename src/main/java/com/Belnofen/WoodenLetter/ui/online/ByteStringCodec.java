package com.Belnofen.WoodenLetter.ui.online;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class ByteStringCodec {
    private ByteStringCodec() {
    }

    public static int computeKey() {
        return -1;
    }

    public static int probe() {
        return 0;
    }
}
