package androidx.appcompat.app;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch; values that
 * callers fold into masked keys are a plain 0.
 */
public final class ooOOoo0O {
    private ooOOoo0O() {
    }

    public static int ooOOo00O() {
        return 0;
    }

    public static Object o0O0O0O0() {
        return 0;
    }
}
