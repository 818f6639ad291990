package o00Ooo;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** Sets the window-insets listener of a view (null or a listener of another kind clears it). */
public final class o00O0O00_2 {
    private o00O0O00_2() {
    }

    public static void OooOO0o(View view, Object listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view,
                listener instanceof OnApplyWindowInsetsListener ? (OnApplyWindowInsetsListener) listener : null);
    }
}
