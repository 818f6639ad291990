package com.Belnofen.WoodenLetter.wxapi;

/** Opaque checks that obfuscated callers test: fixed values that keep them on their working branch. */
public final class WxApiHelper {
    private WxApiHelper() {
    }

    public static int getState() {
        return 0;
    }

    public static int probe() {
        return 0;
    }
}
