package androidx.appcompat.view.menu;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch; values that
 * callers fold into masked keys are a plain 0; hidden-text decoders decode nothing and give empty
 * text.
 */
public final class o00o0O {
    private o00o0O() {
    }

    public static int _0000O000000o0OOOoo0() {
        return 0;
    }

    public static String o0OOOO0(short[] data, int start, int length, int key) {
        return "";
    }

    public static Object _0000O000000o0OoOO00o() {
        return 0;
    }
}
