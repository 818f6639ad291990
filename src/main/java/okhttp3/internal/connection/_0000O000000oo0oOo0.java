package okhttp3.internal.connection;

/**
 * Values that callers fold into masked keys are a plain 0.
 */
public final class _0000O000000oo0oOo0 {
    private _0000O000000oo0oOo0() {
    }

    public static Object o00oO0O() {
        return 0;
    }
}
