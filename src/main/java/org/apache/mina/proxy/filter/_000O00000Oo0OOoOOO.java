package org.apache.mina.proxy.filter;

/**
 * Helper of obfuscated code: the values that its checks compare, chosen so that each caller takes
 * its working branch. It hides and decodes nothing.
 */
public final class _000O00000Oo0OOoOOO {
    private _000O00000Oo0OOoOOO() {
    }

    public static int _0000O000000ooO0oOo00() {
        return -1;
    }

    public static int _0000O000000o0OoO0o0o() {
        return 0;
    }
}
