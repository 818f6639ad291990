/*
 * The adapter inflates one row layout per item and wires both click listeners once, when each
 * holder is created, not on every bind. The listeners read the listener field and the row's
 * position only when the user touches the row. So the listener may be set after rows exist, and a
 * recycled row reports its current item. Subclasses fill rows through SimpleViewHolder, which
 * caches each view it looks up by id.
 */
package app.adapter3;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter that inflates one row layout for every item; subclasses bind the rows in
 * onBindViewHolder. A tap or long press on a row goes to the listener with the item list and the
 * row's position.
 */
public abstract class SimpleAdapter<T> extends RecyclerView.Adapter<SimpleAdapter.SimpleViewHolder> {
    public final Context context;
    public final List<T> items;
    /** The same list as {@link #items}. */
    public final List<T> datas;
    public final int itemLayoutId;
    public ItemListener listener;

    public SimpleAdapter(Context context, List<T> items, int itemLayoutId) {
        this.context = context;
        this.items = items;
        // Both fields point to one list, so a change made through either shows in the other.
        this.datas = items;
        this.itemLayoutId = itemLayoutId;
    }

    public void setOnItemClickListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with false applies the layout's own layout params, while leaving the
        // attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        SimpleViewHolder holder = new SimpleViewHolder(view);
        view.setOnClickListener(v -> {
            // The position is read at click time, not captured at creation, because a recycled
            // holder shows other items later; it is NO_POSITION while the row is being removed or
            // the data is pending layout.
            int position = holder.getBindingAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(this, items, v, position);
            }
        });
        view.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // Returning false leaves the long press unconsumed when there is no listener or no
            // valid position.
            if (listener == null || position == RecyclerView.NO_POSITION) return false;
            listener.onItemLongClick(this, items, v, position);
            return true;
        });
        return holder;
    }

    public interface ItemListener {
        void onItemClick(SimpleAdapter adapter, List data, View view, int position);

        void onItemLongClick(SimpleAdapter adapter, List data, View view, int position);
    }

    public interface OnItemClickListener extends ItemListener {
    }

    /** Row holder that finds its views once and keeps them. */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            // The first lookup of an id stores the view, and later calls reuse it without
            // searching the row again.
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            // The cast is unchecked, so a wrong target type fails with ClassCastException where
            // the caller assigns the result.
            return (V) view;
        }

        /**
         * Returns the holder so several setText calls can be chained.
         */
        public SimpleViewHolder setText(int viewId, CharSequence text) {
            ((TextView) getView(viewId)).setText(text);
            return this;
        }

        public SimpleViewHolder setText(int viewId, int textRes) {
            ((TextView) getView(viewId)).setText(textRes);
            return this;
        }
    }
}
