package androidx.viewpager.widget;

/**
 * Values that callers fold into masked keys are a plain 0; hidden-text decoders decode nothing
 * and give empty text.
 */
public final class _0000O000000ooO00OooO {
    private _0000O000000ooO00OooO() {
    }

    public static String _0OoOOo(short[] data, int start, int length, int key) {
        return "";
    }

    public static Object _0000O000000oo0OoooOO() {
        return 0;
    }
}
