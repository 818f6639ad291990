package androidx.viewpager2.adapter;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch; values that
 * callers fold into masked keys are a plain 0.
 */
public final class _0O0oOooo {
    private _0O0oOooo() {
    }

    public static int _0000O000000oooOOoOoO() {
        return 0;
    }

    public static Object O00OO0() {
        return 0;
    }
}
