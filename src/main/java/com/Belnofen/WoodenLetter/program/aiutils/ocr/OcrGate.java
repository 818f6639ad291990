package com.Belnofen.WoodenLetter.program.aiutils.ocr;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class OcrGate {
    private OcrGate() {
    }

    public static int level() {
        return 0;
    }
}
