/*
 * Tracks selected rows by adapter position in a list kept apart from the data. When selectable is
 * on, a long press turns selection mode on and toggles that row; while the mode is on, a tap
 * toggles the row. Each toggle redraws the row and reports to both listener kinds. A mode change
 * is reported only when the mode actually flips, because setSelectionMode returns early otherwise.
 * selectAll and clearSelection switch the mode and then redraw all rows.
 */
package com.Belnofen.WoodenLetter.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows can be selected: when selectable, a long press starts selection
 * mode with that row, taps then toggle rows, and leaving the mode drops the selection. Subclasses
 * create their holders and call bindSelection (bindSelectState) after binding a row.
 */
public abstract class SelectableAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> data;
    /**
     * Selected positions in the order they were chosen; a position is never added twice, since
     * toggle and selectAll both check contains before adding.
     */
    private final ArrayList<Integer> selected = new ArrayList<>();
    /**
     * Gates only the long press that starts selection mode; turning it off does not leave a mode
     * that is already on.
     */
    private boolean selectable;
    private boolean selectionMode;
    private OnSelectListener selectListener;
    private OnItemActionListener actionListener;

    public SelectableAdapter(List<T> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setSelectionEnabled(boolean enabled) {
        setSelectable(enabled);
    }

    public void setCheckable(boolean checkable) {
        setSelectable(checkable);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.actionListener = listener;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public boolean isSelectMode() {
        return selectionMode;
    }

    public int getSelectedCount() {
        return selected.size();
    }

    /**
     * Looks at the selection, not the data: with rows present but none selected, this gives false.
     */
    public boolean hasItems() {
        return !selected.isEmpty();
    }

    public boolean hasSelected() {
        return hasItems();
    }

    public List<T> getSelectedItems() {
        List<T> items = new ArrayList<>();
        // Items come out in selection order: selecting row 3 and then row 1 gives data[3] followed
        // by data[1].
        for (int position : selected) {
            items.add(data.get(position));
        }
        return items;
    }

    public void selectAll() {
        // The mode is turned on first, so the mode-change callback comes before the per-row
        // selected callbacks.
        setSelectionMode(true);
        for (int i = 0; i < data.size(); i++) {
            // Rows already selected are skipped and send no callback. With rows 0 and 2 of 4
            // selected, only rows 1 and 3 are added and reported.
            if (!selected.contains(i)) {
                selected.add(i);
                notifySelected(i, true);
            }
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        // Sends no per-row deselect callbacks, only the mode change if the mode was on.
        selected.clear();
        setSelectionMode(false);
        notifyDataSetChanged();
    }

    public void cancelSelect() {
        clearSelection();
    }

    /** Shows the row's selection state and lets a long press or, in selection mode, a tap toggle it. */
    public void bindSelection(VH holder, int position) {
        // A row draws as selected only when the mode is on and its position is in the list.
        boolean isSelected = selectionMode && selected.contains(position);
        holder.itemView.setActivated(isSelected);
        // A translucent black overlay darkens selected rows. Passing null removes it when the
        // holder is reused for an unselected row.
        holder.itemView.setForeground(isSelected ? new ColorDrawable(Color.argb(60, 0, 0, 0)) : null);
        holder.itemView.setOnLongClickListener(v -> {
            // Returning false leaves the long press unconsumed when selection is off.
            if (!selectable) return false;
            setSelectionMode(true);
            // A long press on a row that is already selected deselects it and leaves the mode on.
            toggle(holder.getAdapterPosition());
            return true;
        });
        holder.itemView.setOnClickListener(v -> {
            // Outside selection mode the tap does nothing. This replaces any click listener set on
            // itemView earlier during binding.
            if (selectionMode) toggle(holder.getAdapterPosition());
        });
    }

    public void bindSelectState(VH holder, int position) {
        bindSelection(holder, position);
    }

    private void toggle(int position) {
        // The holder may no longer be bound to a row by the time the press is handled.
        if (position == RecyclerView.NO_POSITION) return;
        boolean nowSelected = !selected.contains(position);
        if (nowSelected) {
            selected.add(position);
        } else {
            // Boxes the position so that remove(Object) drops that value rather than the element
            // at that index.
            selected.remove(Integer.valueOf(position));
        }
        // Redraws only this row, so bindSelection paints its new state.
        notifyItemChanged(position);
        notifySelected(position, nowSelected);
    }

    private void notifySelected(int position, boolean nowSelected) {
        if (selectListener != null) {
            if (nowSelected) selectListener.onItemSelected(this, position);
            else selectListener.onItemDeselected(this, position);
        }
        if (actionListener != null) {
            if (nowSelected) actionListener.onItemSelected(this, position);
            else actionListener.onItemUnselected(this, position);
        }
    }

    private void setSelectionMode(boolean mode) {
        // Repeated calls return here, so listeners hear only real changes; for example, selectAll
        // while already in the mode reports no mode change.
        if (selectionMode == mode) return;
        selectionMode = mode;
        if (selectListener != null) selectListener.onSelectionModeChanged(this, mode);
        if (actionListener != null) actionListener.onSelectModeChanged(this, mode);
    }

    public interface OnSelectListener {
        void onItemSelected(SelectableAdapter adapter, int position);

        void onItemDeselected(SelectableAdapter adapter, int position);

        void onSelectionModeChanged(SelectableAdapter adapter, boolean selectionMode);
    }

    public interface OnItemActionListener {
        void onItemSelected(SelectableAdapter adapter, int position);

        void onItemUnselected(SelectableAdapter adapter, int position);

        void onSelectModeChanged(SelectableAdapter adapter, boolean selectMode);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends BaseViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
