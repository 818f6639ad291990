package o00Ooo;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** Reads the window insets that reach the root of a view's window (null while it is not attached). */
public final class o00O0O0_2 {
    private o00O0O0_2() {
    }

    public static o0O00OO_2 OooO00o(View view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets == null ? null : new o0O00OO_2(insets);
    }
}
