package androidx.databinding;

import android.view.View;

/**
 * Binds an included layout's root view to the generated binding class of that layout, found by
 * the layout's id through the app's binder mapper (as DataBindingUtil does for its own bind).
 */
public final class IncludedLayoutBinder {
    public static final IncludedLayoutBinder INSTANCE = new IncludedLayoutBinder();

    private IncludedLayoutBinder() {
    }

    public ViewDataBinding bind(int layoutId, View view) {
        return DataBindingUtil.bind(DataBindingUtil.getDefaultComponent(), view, layoutId);
    }
}
