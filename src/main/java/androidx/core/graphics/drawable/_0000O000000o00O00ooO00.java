/*
 * Shows a short toast with the given message, made from the given context; the class cannot be
 * instantiated.
 */
package androidx.core.graphics.drawable;

import android.content.Context;
import android.widget.Toast;

public final class _0000O000000o00O00ooO00 {
    private _0000O000000o00O00ooO00() {
    }

    public static void _0000O000000o0OOOo0oo(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
