/*
 * Sets an activity's content view from a layout resource id, inflating it into the window.
 */
package androidx.constraintlayout.helper.widget;

import android.app.Activity;

public final class _000O00000Oo0oO00oOOO {
    private _000O00000Oo0oO00oOOO() {
    }

    public static void _0000O000000ooO00OO00(Activity activity, int layoutResId) {
        activity.setContentView(layoutResId);
    }
}
