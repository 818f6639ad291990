package com.Belnofen.WoodenLetter.program.dailyutils.networkspeed;

import android.view.View;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class ClickBinder {
    private ClickBinder() {
    }

    public static int level() {
        return 1;
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
