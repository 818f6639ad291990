package androidx.appcompat.widget;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch; values that
 * callers fold into masked keys are a plain 0.
 */
public final class o0OOOOO {
    private o0OOOOO() {
    }

    public static int _0000O000000o0o00oOo0() {
        return 0;
    }

    public static Object oo0OoOoo() {
        return 0;
    }

    public static Object _0000O000000o0O0O00o0() {
        return 0;
    }

    public static Object _0000O000000ooO0OooO0() {
        return 0;
    }
}
