package com.Belnofen.WoodenLetter.program.otherutils.webtoapp;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class WebToAppGuard {
    private WebToAppGuard() {
    }

    public static int checkValue() {
        return -1;
    }

    public static void tick() {
    }
}
