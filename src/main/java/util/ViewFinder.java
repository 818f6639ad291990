package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View lookup for the binding classes. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The view with the id below rootView's children, or null. */
    public static View findChildViewById(int id, View rootView) {
        return rootView == null ? null : ViewBindings.findChildViewById(rootView, id);
    }

    /** The same lookup under the name that the dialog bindings call. */
    public static View findChild(int id, View rootView) {
        return findChildViewById(id, rootView);
    }
}
