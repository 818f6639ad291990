/*
 * Inflates a layout resource through the given LayoutInflater; with a non-null root the view is
 * attached to it and root is returned.
 */
package inflate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Layout inflation of the account dialogs. */
public final class ViewInflater {
    private ViewInflater() {
    }

    public static View inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflater.inflate(layoutId, root);
    }
}
