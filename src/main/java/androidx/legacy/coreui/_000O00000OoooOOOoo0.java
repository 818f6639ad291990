package androidx.legacy.coreui;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _000O00000OoooOOOoo0 {
    private _000O00000OoooOOOoo0() {
    }

    public static int _000O00000Oooo0oOooo() {
        return 0;
    }
}
