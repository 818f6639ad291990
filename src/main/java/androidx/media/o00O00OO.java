/*
 * Starts the given activity class with an explicit intent built from the given context.
 */
package androidx.media;

import android.content.Context;
import android.content.Intent;

public final class o00O00OO {
    private o00O00OO() {
    }

    public static void _0000O000000oOoooO00(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen));
    }
}
