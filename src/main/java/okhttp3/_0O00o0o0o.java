package okhttp3;

/**
 * Values that callers fold into masked keys are a plain 0.
 */
public final class _0O00o0o0o {
    private _0O00o0o0o() {
    }

    public static Object _0000O000000oOoooO() {
        return 0;
    }
}
