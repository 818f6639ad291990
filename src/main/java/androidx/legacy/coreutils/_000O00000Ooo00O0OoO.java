package androidx.legacy.coreutils;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _000O00000Ooo00O0OoO {
    private _000O00000Ooo00O0OoO() {
    }

    public static int _0000O000000o0Ooo0O00() {
        return -1;
    }
}
