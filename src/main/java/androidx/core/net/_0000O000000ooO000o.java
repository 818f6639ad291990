package androidx.core.net;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0000O000000ooO000o {
    private _0000O000000ooO000o() {
    }

    public static int _000O00000Oo0Ooo00O0() {
        return 1;
    }
}
