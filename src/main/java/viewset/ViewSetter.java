/*
 * Sets the text of a view inside a list row.
 */
package viewset;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Texts of list rows.
 */
public final class ViewSetter {
    private ViewSetter() {
    }

    /**
     * Throws when the row has no view with this id or that view is not a TextView.
     */
    public static void setText(RecyclerView.ViewHolder holder, int id, CharSequence text) {
        ((TextView) holder.itemView.findViewById(id)).setText(text);
    }
}
