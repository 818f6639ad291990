package androidx.lifecycle;

/**
 * Values that callers fold into masked keys are a plain 0.
 */
public final class _0000O000000o0OOO0oo0 {
    private _0000O000000o0OOO0oo0() {
    }

    public static Object _00O0Oo0() {
        return 0;
    }
}
