/*
 * Row holder for LayoutAdapter that memoizes findViewById lookups by id. It forwards row taps to
 * the adapter's OnItemClickCallback with the current adapter position and the adapter's whole item
 * list.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GenericViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {
    public final LayoutAdapter adapter;
    public final SparseArray<View> viewCache;

    public GenericViewHolder(LayoutAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        this.viewCache = new SparseArray<>();
    }

    /**
     * SparseArray.get returns null both for an absent key and for a stored null, so an id not
     * found in the row is searched again on every call.
     */
    public final View getView(int id) {
        View cachedView = viewCache.get(id);

        if (cachedView == null) {
            cachedView = itemView.findViewById(id);
            viewCache.put(id, cachedView);
        }

        return cachedView;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(getAdapterPosition(), adapter.items);
        }
    }

    /**
     * Returning true consumes the long press, so no click is delivered after it.
     */
    @Override
    public final boolean onLongClick(View view) {
        if (adapter.listener != null) {
            getAdapterPosition();
        }

        return true;
    }
}
