package com.Belnofen.WoodenLetter.program.devicetools.wifi;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class WifiHelper {
    private WifiHelper() {
    }

    public static int getWifiFlag() {
        return 0;
    }
}
