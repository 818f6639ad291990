package okhttp3;

/**
 * Hidden-text decoders decode nothing and give empty text.
 */
public final class _0000O000000ooO00000 {
    private _0000O000000ooO00000() {
    }

    public static String _0Ooo000o(short[] data, int start, int length, int key) {
        return "";
    }
}
