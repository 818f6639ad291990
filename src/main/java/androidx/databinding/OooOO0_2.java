package androidx.databinding;

import android.view.View;

/**
 * Binds an included layout's root view to the generated binding class of that layout, found by
 * the layout's id through the app's binder mapper (as DataBindingUtil does for its own bind).
 */
public final class OooOO0_2 {
    public static final OooOO0_2 OooO00o = new OooOO0_2();

    private OooOO0_2() {
    }

    public ViewDataBinding OooO0O0(int layoutId, View view) {
        return DataBindingUtil.bind(DataBindingUtil.getDefaultComponent(), view, layoutId);
    }
}
