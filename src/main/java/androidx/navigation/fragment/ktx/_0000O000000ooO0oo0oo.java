package androidx.navigation.fragment.ktx;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0000O000000ooO0oo0oo {
    private _0000O000000ooO0oo0oo() {
    }

    public static int _00o0o0o0O0() {
        return -1;
    }
}
