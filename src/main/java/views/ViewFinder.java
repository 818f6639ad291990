package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View lookups for the binding classes and dialogs. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The view with the id below rootView's children, or null. */
    public static View findChildViewById(int id, View rootView) {
        return rootView == null ? null : ViewBindings.findChildViewById(rootView, id);
    }

    /** The view with the id inside view; throws when there is none. */
    public static View require(int id, View view) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
