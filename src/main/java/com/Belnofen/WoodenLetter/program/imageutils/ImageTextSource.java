package com.Belnofen.WoodenLetter.program.imageutils;

/**
 * Source of an encoded text of the obfuscated code. The texts stay encoded: it decodes nothing and
 * returns null.
 */
public final class ImageTextSource {
    private ImageTextSource() {
    }

    public static String decodeText(String encoded) {
        return null;
    }
}
