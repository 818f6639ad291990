package com.Belnofen.WoodenLetter.program.imageutils.stitch;

/**
 * Decoder of the obfuscated code's encoded strings. The strings stay encoded: it decodes nothing
 * and returns null.
 */
public final class StitchDecoder {
    private StitchDecoder() {
    }

    public static String decodeChars(short[] data, int a, int b, int c) {
        return null;
    }
}
