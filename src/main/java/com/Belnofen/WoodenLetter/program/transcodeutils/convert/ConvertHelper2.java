package com.Belnofen.WoodenLetter.program.transcodeutils.convert;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ConvertHelper2 {
    private ConvertHelper2() {
    }

    public static int convertLevel() {
        return 0;
    }
}
