package com.Belnofen.WoodenLetter.program.thirdpartyutils;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class ThirdPartyFlags {
    private ThirdPartyFlags() {
    }

    public static int checkFlag() {
        return 0;
    }
}
