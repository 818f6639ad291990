package com.google.android.material.progressindicator;

import android.view.Window;
import androidx.core.view.WindowCompat;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _000O00000Oo0OO0o0OO {
    private _000O00000Oo0OO0o0OO() {
    }

    public static int _0OOOo0oo() {
        return -1;
    }

    /** Lets the window draw behind the system bars (the flag and mask follow a default-argument call). */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows, int defaultsMask, Object unused) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
