package androidx.recyclerview.widget;

/**
 * Values that callers fold into masked keys are a plain 0.
 */
public final class _000O00000Oo0oO00Oooo {
    private _000O00000Oo0oO00Oooo() {
    }

    public static int _0000O000000o0oOOOOO0o = 0;

    public static Object _0000O000000ooo0OO0oO() {
        return 0;
    }
}
