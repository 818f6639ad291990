/*
 * Shows an icon in an ImageView by setting its drawable from a resource id.
 */
package androidx.constraintlayout.widget;

import android.widget.ImageView;

public final class o00000 {
    private o00000() {
    }

    public static void _0000O000000ooOOOoOoO(ImageView view, int iconRes) {
        view.setImageResource(iconRes);
    }
}
