package androidx.customview;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0oo00o0O0 {
    private _0oo00o0O0() {
    }

    public static int ooOO00OO() {
        return -1;
    }
}
