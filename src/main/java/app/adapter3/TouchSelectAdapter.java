package app.adapter3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * List adapter with multi-selection: a long press on a row selects it and starts selection mode,
 * in which a tap toggles a row; without a selection a tap is the row's normal click. Selected
 * rows are shown activated.
 */
public abstract class TouchSelectAdapter<T, VH extends TouchSelectAdapter.TouchViewHolder> extends RecyclerView.Adapter<VH> {
    public final List<T> items;
    /** Positions of the selected rows, in ascending order. */
    public final TreeSet<Integer> selectedPositions = new TreeSet<>();

    public TouchSelectAdapter(List<T> items) {
        this.items = items;
    }

    /** Shows [newItems] in place of the current rows; the old selection no longer applies. */
    public void setItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.itemView.setActivated(selectedPositions.contains(position));
    }

    public boolean isSelectionActive() {
        return !selectedPositions.isEmpty();
    }

    public ArrayList<T> getSelectedItems() {
        ArrayList<T> selected = new ArrayList<>();
        for (int position : selectedPositions) selected.add(items.get(position));
        return selected;
    }

    public void toggleSelection(int position) {
        if (position == RecyclerView.NO_POSITION) return;
        if (!selectedPositions.remove(position)) selectedPositions.add(position);
        notifyItemChanged(position);
    }

    public void clearSelection() {
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    public abstract class TouchViewHolder extends RecyclerView.ViewHolder {

        public TouchViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> {
                if (isSelectionActive()) toggleSelection(getBindingAdapterPosition());
                else onNormalClick();
            });
            itemView.setOnLongClickListener(v -> {
                toggleSelection(getBindingAdapterPosition());
                return true;
            });
        }

        /** A tap while nothing is selected. */
        protected void onNormalClick() {
        }
    }
}
