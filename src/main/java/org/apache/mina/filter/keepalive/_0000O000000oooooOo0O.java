package org.apache.mina.filter.keepalive;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0000O000000oooooOo0O {
    private _0000O000000oooooOo0O() {
    }

    public static int _000O00000Ooo0O0O0Oo() {
        return 0;
    }
}
