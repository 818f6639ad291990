package androidx.legacy.coreutils;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _000O00000Ooo00ooOoO {
    private _000O00000Ooo00ooOoO() {
    }

    public static int _0o0OO0O() {
        return 0;
    }
}
