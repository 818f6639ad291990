package io.github.selnovio.coloredshadow;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _000O00000Oo0OO0O0Oo {
    private _000O00000Oo0OO0O0Oo() {
    }

    public static int _0000O000000ooo000ooo() {
        return 0;
    }
}
