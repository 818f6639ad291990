package it.sephiroth.android.library.imagezoom;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class _0000O000000oo00oOooO {
    private _0000O000000oo00oOooO() {
    }

    public static int _0ooO0O0oo() {
        return 0;
    }
}
