package com.google.android.material.timepicker;

/**
 * State-machine steps with no effect do nothing.
 */
public final class o0O000 {
    private o0O000() {
    }

    public static void _0000O000000o0Oo00oo() {
    }
}
