package androidx.preference;

/**
 * Values that callers fold into masked keys are a plain 0; hidden-text decoders decode nothing and
 * give empty text.
 */
public final class _0oo0oO0O {
    private _0oo0oO0O() {
    }

    public static String _0oO0Oo0OO(short[] data, int start, int length, int key) {
        return "";
    }

    public static Object ooooOO0O() {
        return 0;
    }

    public static Object _0000O000000ooOO0o0O() {
        return 0;
    }
}
