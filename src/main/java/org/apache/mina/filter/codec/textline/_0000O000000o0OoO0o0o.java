package org.apache.mina.filter.codec.textline;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class _0000O000000o0OoO0o0o {
    private _0000O000000o0OoO0o0o() {
    }

    public static int oooooOo0() {
        return 0;
    }
}
