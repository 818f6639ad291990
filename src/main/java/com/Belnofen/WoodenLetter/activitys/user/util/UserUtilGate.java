package com.Belnofen.WoodenLetter.activitys.user.util;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class UserUtilGate {
    private UserUtilGate() {
    }

    public static int gateValue() {
        return 0;
    }
}
