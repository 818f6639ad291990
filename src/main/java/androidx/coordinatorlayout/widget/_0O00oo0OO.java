package androidx.coordinatorlayout.widget;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0O00oo0OO {
    private _0O00oo0OO() {
    }

    public static int _0000O000000ooooOooO0() {
        return 0;
    }
}
