package com.tencent.mm.opensdk.modelpay;

/**
 * Helper of obfuscated code: the values that its checks compare, chosen so that each caller takes
 * its working branch. It hides and decodes nothing.
 */
public final class oooOOo00 {
    private oooOOo00() {
    }

    public static int o0o000Oo() {
        return 1;
    }
}
