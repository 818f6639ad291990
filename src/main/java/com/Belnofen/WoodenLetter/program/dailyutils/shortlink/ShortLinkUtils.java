package com.Belnofen.WoodenLetter.program.dailyutils.shortlink;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class ShortLinkUtils {
    private ShortLinkUtils() {
    }

    public static int linkCount() {
        return 0;
    }
}
