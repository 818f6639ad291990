package o00Ooo;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Hands window insets on to a view. */
public final class o00OO000_2 {
    private o00OO000_2() {
    }

    public static void OooO0OO(View view, o0O00OO_2 insets) {
        ViewCompat.dispatchApplyWindowInsets(view, insets.compat);
    }

    public static void OooOOo0(View view, androidx.core.view.AccessibilityDelegateCompat delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }
}
