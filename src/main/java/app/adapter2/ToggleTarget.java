package app.adapter2;

import android.view.View;
import android.widget.Checkable;

import app.adapter3.QuickAdapter;

import com.Belnofen.WoodenLetter.R;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the choice dialogs: rows are bound by W, and the rows whose item is among the
 * selected items show as checked. Choice mode 1 allows one selected item; -1 and values above 1 allow
 * several.
 */
public abstract class ToggleTarget<T, VH extends ItemHolder> extends QuickAdapter<T, VH> {
    private final List<T> selectedItems = new ArrayList<>();
    private int choiceMode = 1;

    public ToggleTarget(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    protected abstract void W(VH holder, T item);

    @Override
    protected void convert(VH holder, T item) {
        W(holder, item);
        View message = holder.getViewOrNull(R.id.list_item_message);
        if (message instanceof Checkable) {
            ((Checkable) message).setChecked(selectedItems.contains(item));
        }
    }

    public void setSelectedItems(List<T> items) {
        selectedItems.clear();
        selectedItems.addAll(items);
    }

    public void setChoiceMode(int mode) {
        choiceMode = mode;
    }

    /** Keeps the selection within the choice mode (the first item alone in single choice) and redraws the rows. */
    public void updateSelection() {
        if (choiceMode != -1 && choiceMode <= 1 && selectedItems.size() > 1) {
            selectedItems.subList(1, selectedItems.size()).clear();
        }
        notifyDataSetChanged();
    }

    public void O0(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }
}
