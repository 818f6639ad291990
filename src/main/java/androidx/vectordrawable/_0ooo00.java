package androidx.vectordrawable;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0ooo00 {
    private _0ooo00() {
    }

    public static int _0oOo0ooO() {
        return 1;
    }
}
