package kotlinx.coroutines.android;

/**
 * Values that callers fold into masked keys are a plain 0.
 */
public final class o0o0O0O {
    private o0o0O0O() {
    }

    public static Object _0o0ooOOOo() {
        return 0;
    }
}
