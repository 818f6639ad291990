package com.Belnofen.WoodenLetter.services;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static int computeKey() {
        return 0;
    }

    public static int getXorMask() {
        return -1;
    }

    public static void prepare() {
    }

    public static int computeCode() {
        return 1;
    }

    public static int decoderState() {
        return 1;
    }

    public static int getBaseCode() {
        return -1;
    }
}
