package org.apache.mina.proxy.event;

/**
 * Opaque check of the currency helper: a fixed value that keeps its caller on its working branch.
 */
public final class _0000O000000o0OO0O00o {
    private _0000O000000o0OO0O00o() {
    }

    public static int o0oo0o() {
        return -1;
    }
}
