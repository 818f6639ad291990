package com.bratetor.broad;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class oOooOoo {
    private oOooOoo() {
    }

    public static int _0000O000000ooOOOo0oo() {
        return 0;
    }

    public static int _0000O000000ooOOoOooO() {
        return 0;
    }

    public static int _0o0OooOOO() {
        return -1;
    }
}
