package com.Belnofen.WoodenLetter.program.dailyutils.memorialday;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class MemorialDayHelper {
    private MemorialDayHelper() {
    }

    public static int getCount() {
        return 0;
    }

    public static int state() {
        return 0;
    }

    public static void memorialTick() {
    }

    public static void update() {
    }
}
