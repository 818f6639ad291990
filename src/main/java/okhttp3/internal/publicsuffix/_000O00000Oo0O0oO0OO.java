package okhttp3.internal.publicsuffix;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _000O00000Oo0O0oO0OO {
    private _000O00000Oo0O0oO0OO() {
    }

    public static int _0000O000000ooO0OoO0_2() {
        return 0;
    }
}
