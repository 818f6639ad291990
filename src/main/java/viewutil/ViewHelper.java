package viewutil;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView holder helpers. */
public final class ViewHelper {
    private ViewHelper() {
    }

    /** The holder's position in the adapter, or RecyclerView.NO_POSITION when it has none. */
    public static int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getBindingAdapterPosition();
    }
}
