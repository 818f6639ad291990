package com.Belnofen.WoodenLetter.app.dialog;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class DialogGate {
    private DialogGate() {
    }

    public static int gateLevel() {
        return 0;
    }

    public static int probe() {
        return -1;
    }

    public static int getSeed() {
        return -1;
    }
}
