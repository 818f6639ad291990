package o00Ooo;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Asks for the window insets to be dispatched to the view again. */
public final class oo00o {
    private oo00o() {
    }

    public static void OooO0OO(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
