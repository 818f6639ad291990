package com.Belnofen.WoodenLetter.program.query.whatanime;

import android.view.View;
import android.view.ViewParent;
import androidx.appcompat.app.AlertDialog;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class WhatAnimeResult {
    private WhatAnimeResult() {
    }

    public static int guardValue() {
        return 1;
    }

    public static Object key() {
        return 0;
    }

    public static AlertDialog.Builder setTitle(AlertDialog.Builder builder, int titleRes) {
        return builder.setTitle(titleRes);
    }

    public static ViewParent getParent(View view) {
        return view.getParent();
    }
}
