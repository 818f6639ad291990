/*
 * Adapts a list to a RecyclerView with one inflated row layout. onCreateViewHolder inflates
 * layoutRes into an ItemViewHolder and wires its tap and long press to the single stored listener.
 * The bind call from RecyclerView is passed down through the ViewHolder and ItemViewHolder
 * overloads to the one that subclasses override. data and items are assigned together in the
 * constructor and in setData, and clear empties that shared list before a full refresh.
 */
package com.Belnofen.WoodenLetter.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list of items shown in one row layout. Subclasses bind each row
 * through the holder's setters; a set listener gets taps and long presses on a row together with
 * the adapter's own list.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> data;
    /** The same list as data, under the name that older subclasses read. */
    protected List<T> items;
    /**
     * Row layout inflated by onCreateViewHolder for every view type; the single-argument
     * constructor stores 0 here.
     */
    private final int layoutRes;
    /**
     * One slot shared by both setters below: the later call replaces the earlier listener.
     */
    private OnItemClickListener listener;

    public BaseRecyclerAdapter(List<T> data) {
        // The context argument is stored by neither constructor, so passing null here has no
        // effect.
        this(null, data, 0);
    }

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutRes) {
        this.data = data;
        this.items = data;
        this.layoutRes = layoutRes;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
        this.items = data;
        // Refreshes every row, because the new list may differ from the old one in both size and
        // content.
        notifyDataSetChanged();
    }

    public void clear() {
        // Empties the caller's list object itself, not a copy, so any other holder of that list
        // sees it empty too.
        data.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItemActionListener(ItemActionListener listener) {
        // An ItemActionListener is an OnItemClickListener, so this fills the same slot as
        // setOnItemClickListener.
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured, because the holder is reused
            // for other rows. NO_POSITION means the row is not currently bound, and the tap is
            // dropped.
            int position = holder.getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(this, data, v, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemLongClick(this, data, v, position);
            }
            // Returns true even with no listener, so the long press is always consumed.
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts to pick the overload below; onCreateViewHolder here creates only ItemViewHolder
        // instances.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        onBindViewHolder((ItemViewHolder) holder, position);
    }

    /**
     * Empty hook: subclasses override it to fill the row through the holder's setters.
     */
    public void onBindViewHolder(ItemViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, List data, View view, int position);

        void onItemLongClick(BaseRecyclerAdapter adapter, List data, View view, int position);
    }

    public interface ItemActionListener extends OnItemClickListener {
    }

    /** Row holder that caches the views it looks up by id. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Maps view id to view. A lookup that finds nothing stores null, and SparseArray.get
         * cannot tell that apart from absent, so the next call searches again.
         */
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }

        public View findView(int id) {
            return getView(id);
        }

        /**
         * The view with this id must be a TextView or a subclass of it, or the cast throws.
         */
        public void setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
        }

        public void setImageResource(int id, int resId) {
            ((ImageView) getView(id)).setImageResource(resId);
        }

        public void setImage(int id, int resId) {
            setImageResource(id, resId);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
