package org.apache.mina.filter.stream;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class _0oOO0Ooo {
    private _0oOO0Ooo() {
    }

    public static int _000O00000Ooo0o000oO() {
        return 0;
    }
}
