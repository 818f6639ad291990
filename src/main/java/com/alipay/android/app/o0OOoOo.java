package com.alipay.android.app;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class o0OOoOo {
    private o0OOoOo() {
    }

    public static int _000ooOoooOo() {
        return 1;
    }

    public static void showToast(Object toast) {
        ((Toast) toast).show();
    }

    public static Boolean oooo00o0(boolean value) {
        return value;
    }

    /** True when the text is empty or only white space. */
    public static boolean isBlank(Object text) {
        return String.valueOf(text).trim().isEmpty();
    }

    /** Finds a view by id in an activity, dialog or view. */
    public static View findViewById(Object holder, int id) {
        if (holder instanceof Activity) return ((Activity) holder).findViewById(id);
        if (holder instanceof Dialog) return ((Dialog) holder).findViewById(id);
        return holder instanceof View ? ((View) holder).findViewById(id) : null;
    }
}
