package androidx.core.widget;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0000O000000ooOoOOo {
    private _0000O000000ooOoOOo() {
    }

    public static int _0000O000000o0OO0Ooo0() {
        return -1;
    }
}
