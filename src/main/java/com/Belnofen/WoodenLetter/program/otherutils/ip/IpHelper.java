package com.Belnofen.WoodenLetter.program.otherutils.ip;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class IpHelper {
    private IpHelper() {
    }

    public static int check() {
        return 0;
    }

    public static int checkIpState() {
        return 0;
    }

    public static Object key() {
        return 0;
    }

    public static int state() {
        return 1;
    }
}
