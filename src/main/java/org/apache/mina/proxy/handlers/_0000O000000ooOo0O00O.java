package org.apache.mina.proxy.handlers;

/**
 * Helper of obfuscated code: the values that its checks compare, chosen so that each caller takes
 * its working branch. It hides and decodes nothing.
 */
public final class _0000O000000ooOo0O00O {
    private _0000O000000ooOo0O00O() {
    }

    public static int _0000O000000oO000OOO0() {
        return 0;
    }
}
