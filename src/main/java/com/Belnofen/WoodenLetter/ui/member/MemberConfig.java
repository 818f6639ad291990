package com.Belnofen.WoodenLetter.ui.member;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class MemberConfig {
    private MemberConfig() {
    }

    public static int check() {
        return 0;
    }

    /** Number text that the caller parses; always "0". */
    public static String lookup(String ignored) {
        return "0";
    }

    public static Object seedObject() {
        return 0;
    }
}
