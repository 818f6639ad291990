package androidx.browser;

/**
 * Hidden-text decoders decode nothing and give empty text.
 */
public final class _0OO0oOO {
    private _0OO0oOO() {
    }

    public static String _0O0oOoo(Object data, int start, int length, int key) {
        return "";
    }
}
