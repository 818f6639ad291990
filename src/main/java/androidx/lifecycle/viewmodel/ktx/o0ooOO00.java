package androidx.lifecycle.viewmodel.ktx;

/**
 * Hidden-text decoders decode nothing and give empty text.
 */
public final class o0ooOO00 {
    private o0ooOO00() {
    }

    public static String _0000O000000ooO0O0OO(Object data, int start, int length, int key) {
        return "";
    }
}
