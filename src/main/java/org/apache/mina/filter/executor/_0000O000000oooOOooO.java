package org.apache.mina.filter.executor;

/**
 * Helper of obfuscated code: the values that its checks compare, chosen so that each caller takes
 * its working branch. It hides and decodes nothing.
 */
public final class _0000O000000oooOOooO {
    private _0000O000000oooOOooO() {
    }

    public static int _0O00oOoo_2() {
        return 0;
    }

    public static int _0000O000000o0OOO0OoO = 0;

    public static Object entryLevel() {
        return -1;
    }
}
