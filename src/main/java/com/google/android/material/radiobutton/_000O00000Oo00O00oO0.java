package com.google.android.material.radiobutton;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _000O00000Oo00O00oO0 {
    private _000O00000Oo00O00oO0() {
    }

    public static int _000O00000Oo00OoOOO0o() {
        return 1;
    }
}
