/*
 * RecyclerView adapter base that owns a mutable List of items and keeps RecyclerView told of each
 * change. addItem, removeItem, remove and clearItems edit the list, send the matching insert,
 * remove or full-refresh notification, then call release() on changeListener if one is set.
 * setData swaps the list with a full refresh but does not call changeListener. Subclasses supply
 * view creation and binding.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter extends RecyclerView.Adapter {
    public List items;
    public AppUtils changeListener;

    public BaseListAdapter(List items) {
        this.items = items;
    }

    /**
     * Leaves items null, so setData must run before getItemCount is reached or it throws
     * NullPointerException.
     */
    public BaseListAdapter() {
    }

    public List getData() {
        return items;
    }

    public void setData(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void addItem(int position, Object item) {
        items.add(position, item);
        notifyItemRangeInserted(position, 1);
        if (changeListener != null) {
            changeListener.release();
        }
    }

    /**
     * Matches with equals on the stored element and removes only the first match. When nothing
     * matches it returns with no notification and no listener call.
     */
    public final void removeItem(Object item) {
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(item)) {
                items.remove(i);
                position = i;
                break;
            }
        }
        if (position < 0) {
            return;
        }
        notifyItemRangeRemoved(position, 1);
        if (changeListener != null) {
            changeListener.release();
        }
    }

    public final void remove(int position) {
        items.remove(position);
        notifyItemRangeRemoved(position, 1);
        if (changeListener != null) {
            changeListener.release();
        }
    }

    /**
     * The old list is emptied before a new ArrayList replaces it, so a list the caller passed in
     * through the constructor or setData is emptied too. If items is already null it stays null
     * and only the refresh and listener call run.
     */
    public final void clearItems() {
        if (items != null) {
            items.clear();
            items = null;
            items = new ArrayList();
        }
        notifyDataSetChanged();
        if (changeListener != null) {
            changeListener.release();
        }
    }
}
