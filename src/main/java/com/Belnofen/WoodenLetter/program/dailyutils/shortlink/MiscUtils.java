package com.Belnofen.WoodenLetter.program.dailyutils.shortlink;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class MiscUtils {
    private static final MiscUtils INSTANCE = new MiscUtils();

    private MiscUtils() {
    }

    /** The one instance; the account screen reads the stored account value through it. */
    public static MiscUtils getInstance() {
        return INSTANCE;
    }

    public static int getXorMask() {
        return -1;
    }

    public static int computeKey() {
        return 1;
    }

    public static int probe() {
        return 0;
    }
}
