package com.Belnofen.WoodenLetter.program.otherutils.ip;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class IpGate {
    private IpGate() {
    }

    public static int gateValue() {
        return 0;
    }

    public static int state() {
        return 0;
    }
}
