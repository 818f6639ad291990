package androidx.browser;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _000O00000Oo0O0oooOO {
    private _000O00000Oo0O0oooOO() {
    }

    public static int _0000O000000oo0O00O0O() {
        return 0;
    }
}
