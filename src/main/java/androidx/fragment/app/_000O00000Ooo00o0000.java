package androidx.fragment.app;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _000O00000Ooo00o0000 {
    private _000O00000Ooo00o0000() {
    }

    public static int _0000O000000oooO00oOO() {
        return 1;
    }
}
