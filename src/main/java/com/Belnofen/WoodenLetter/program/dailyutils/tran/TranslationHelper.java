package com.Belnofen.WoodenLetter.program.dailyutils.tran;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class TranslationHelper {
    private TranslationHelper() {
    }

    public static int getState() {
        return 0;
    }

    public static int translationLevel() {
        return 0;
    }
}
