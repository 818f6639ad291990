package org.apache.mina.proxy.utils;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class o00oOo0o {
    private o00oOo0o() {
    }

    public static int _000O00000Oo0o0OO0Oo0() {
        return 0;
    }
}
