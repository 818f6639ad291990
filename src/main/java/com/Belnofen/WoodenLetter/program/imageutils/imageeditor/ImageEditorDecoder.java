package com.Belnofen.WoodenLetter.program.imageutils.imageeditor;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class ImageEditorDecoder {
    private ImageEditorDecoder() {
    }

    public static int seed = 0;


    public static int getKeyMask() {
        return 0;
    }
}
