package kotlinx.coroutines.internal;

import android.app.Activity;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch; values that
 * callers fold into masked keys are a plain 0.
 */
public final class _0000O000000o0O0oOO0o {
    private _0000O000000o0O0oOO0o() {
    }

    /** Closes the screen once its request is done. */
    public static void oooooo00(Object screen) {
        if (screen instanceof Activity) {
            ((Activity) screen).finish();
        }
    }

    public static int _0000O000000o0OoO0O() {
        return 1;
    }

    public static Object _0000O000000ooO0oooo() {
        return 0;
    }
}
