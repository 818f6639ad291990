package com.Belnofen.WoodenLetter.program.dailyutils.wordquery;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class WordQueryGate {
    private WordQueryGate() {
    }

    public static int gateValue() {
        return 1;
    }

    public static int level() {
        return 0;
    }
}
