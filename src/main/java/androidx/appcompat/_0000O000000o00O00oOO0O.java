package androidx.appcompat;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class _0000O000000o00O00oOO0O {
    private _0000O000000o00O00oOO0O() {
    }

    public static int oOO0oo0O() {
        return 0;
    }
}
