package androidx.activity.result;

/**
 * Hidden-text decoders decode nothing and give empty text.
 */
public final class _0O0OOo0o {
    private _0O0OOo0o() {
    }

    public static String _0000O000000oo0ooOO0o(short[] data, int start, int length, int key) {
        return "";
    }
}
