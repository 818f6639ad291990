package androidx.fragment.app;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0000O000000ooO0OooOO {
    private _0000O000000ooO0OooOO() {
    }

    public static int _0000O000000o00oooOoO() {
        return -1;
    }
}
