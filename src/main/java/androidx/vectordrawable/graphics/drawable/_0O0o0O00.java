package androidx.vectordrawable.graphics.drawable;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch; values that
 * callers fold into masked keys are a plain 0.
 */
public final class _0O0o0O00 {
    private _0O0o0O00() {
    }

    public static int _0000O000000o00Oo0o00() {
        return 0;
    }

    public static Object _0000O000000oOooooo() {
        return 0;
    }

    public static String _0000O000000oOooo(String text) {
        return String.valueOf(text.hashCode());
    }
}
