package com.tencent.mm.opensdk.diffdev.a;

import android.content.Context;
import android.widget.Toast;

/**
 * Helper of obfuscated code: a constant that its checks and key sums read, and the error text of a failed
 * account call shown to the user. It hides and decodes nothing.
 */
public final class _000O00000Oo00OO0O0OO {
    private _000O00000Oo00OO0O0OO() {
    }

    public static int _00O000oOOO = 0;

    public static void showToast(Object key, Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
