package com.tencent.mm.opensdk.openapi;

/**
 * Helper of obfuscated code: the values that its checks compare, chosen so that each caller takes
 * its working branch. It hides and decodes nothing.
 */
public final class _0000O000000oooOo0ooO {
    private _0000O000000oooOo0ooO() {
    }

    public static int o00oO0O0() {
        return -1;
    }
}
