package org.apache.mina.filter.ssl;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class _0000O000000ooOOoo00o {
    private _0000O000000ooOOoo00o() {
    }

    public static int _0000O000000oooOooO() {
        return 0;
    }
}
