/*
 * Static shortcuts that find a view inside a row's item view and read a list entry.
 */
package theme;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

/**
 * Views of list rows.
 */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static View getView(RecyclerView.ViewHolder holder, int id) {
        // Returns null when the row holds no view with that id.
        return holder.itemView.findViewById(id);
    }

    public static Object elementAt(List<?> list, int index) {
        return list.get(index);
    }
}
