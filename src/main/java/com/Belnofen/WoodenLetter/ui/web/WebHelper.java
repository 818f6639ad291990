package com.Belnofen.WoodenLetter.ui.web;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class WebHelper {
    private WebHelper() {
    }

    public static int getWebState() {
        return -1;
    }

    public static int probe() {
        return -1;
    }
}
