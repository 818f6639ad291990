/*
 * Three no-argument methods each return the integer 0 boxed as an Object, and one method hands an
 * editor-action listener straight to the given TextView.
 */
package com.google.android.material.textview;

import android.widget.TextView;

/**
 * Values that callers fold into masked keys are a plain 0.
 */
public final class _0000O000000oo00000O0 {
    private _0000O000000oo00000O0() {
    }

    public static Object _0oOoO00Oo() {
        return 0;
    }

    public static Object _0oOOOOOO0() {
        return 0;
    }

    public static Object _0000O000000o0OoOOoOo() {
        return 0;
    }

    public static void setOnEditorActionListener(TextView text, TextView.OnEditorActionListener listener) {
        text.setOnEditorActionListener(listener);
    }
}
