package com.Belnofen.WoodenLetter.program;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class TextBuilderUtils {
    private TextBuilderUtils() {
    }

    public static Object key() {
        return 0;
    }

    public static Object keySeed() {
        return 0;
    }

    public static Object seed() {
        return 0;
    }

    public static int flag() {
        return -1;
    }

    public static String asString(StringBuilder builder) {
        return builder.toString();
    }

    public static String build(StringBuilder builder) {
        return builder.toString();
    }

    public static String toText(StringBuilder builder) {
        return builder.toString();
    }
}
