package com.Belnofen.WoodenLetter.program.query.whatanime;

import android.view.View;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class WhatAnimeQuery {
    private WhatAnimeQuery() {
    }

    public static int getSearchLimit() {
        return 0;
    }

    public static int guardValue() {
        return -1;
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
