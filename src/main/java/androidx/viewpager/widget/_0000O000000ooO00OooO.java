package androidx.viewpager.widget;

/**
 * Hidden-text decoders decode nothing and give empty text.
 */
public final class _0000O000000ooO00OooO {
    private _0000O000000ooO00OooO() {
    }

    public static String _0OoOOo(short[] data, int start, int length, int key) {
        return "";
    }
}
