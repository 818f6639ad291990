package androidx.core.hardware.display;

/**
 * State-machine steps with no effect do nothing.
 */
public final class oo00oOOo {
    private oo00oOOo() {
    }

    public static void _0000O000000o0OO0O0O() {
    }
}
