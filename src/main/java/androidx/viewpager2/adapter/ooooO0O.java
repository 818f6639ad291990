package androidx.viewpager2.adapter;

/**
 * Values that callers fold into masked keys are a plain 0.
 */
public final class ooooO0O {
    private ooooO0O() {
    }

    public static Object o0O00000() {
        return 0;
    }
}
