package androidx.lifecycle.viewmodel.ktx;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _000O00000OooOOo0 {
    private _000O00000OooOOo0() {
    }

    public static int _000O00000OooOO0OO0o() {
        return 1;
    }
}
