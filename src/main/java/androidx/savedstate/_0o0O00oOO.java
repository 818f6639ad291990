package androidx.savedstate;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0o0O00oOO {
    private _0o0O00oOO() {
    }

    public static int _0oo00o0() {
        return 0;
    }
}
