/*
 * View holder for one big-file row. It looks up the row's views once and, when tapped, toggles the
 * row's position in the adapter's selectedPositions. It keeps the checkbox and the activity
 * toolbar count in step with that list. The whole row always gets a click listener, and the
 * checkbox gets its own only if the adapter allowed it when this holder was built.
 */
package app.callback;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.devicetools.BigFileActivity;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback;

import java.util.ArrayList;

import app.adapter.ActionClickListener;

public final class BigFileViewHolder extends RecyclerView.ViewHolder {
    public final BigFileAdapter adapter;
    public final CardView backgroundCard;
    public final CompoundButton checkBox;
    public final TextView detailsText;
    public final TextView iconText;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView unitText;
    public final CardView unitCard;

    public BigFileViewHolder(BigFileAdapter bigFileAdapter, View view) {
        super(view);
        this.adapter = bigFileAdapter;
        this.checkBox = (CompoundButton) view.findViewById(R.id.checkbox);
        view.setOnClickListener(new ActionClickListener(this, 0));
        if (bigFileAdapter.allowCheckClick) {
            this.checkBox.setOnClickListener(new ActionClickListener(this, 1));
        }
        this.primaryText = (TextView) view.findViewById(R.id.primaryTvw);
        this.secondaryText = (TextView) view.findViewById(R.id.second_tvw);
        this.iconText = (TextView) view.findViewById(R.id.icTvw);
        this.unitText = (TextView) view.findViewById(R.id.unitTvw);
        this.unitCard = (CardView) view.findViewById(R.id.unitCvw);
        this.detailsText = (TextView) view.findViewById(R.id.showDetailsTvw);
        this.backgroundCard = (CardView) view.findViewById(R.id.bg_color_ly);
    }

    public final void toggleSelection() {
        int adapterPosition = getAdapterPosition();
        Integer position = adapterPosition;
        BigFileAdapter adapter = this.adapter;
        ArrayList arrayList2 = adapter.selectedPositions;

        // Does nothing outside selection mode or for positions listed in selectedItems.
        if (!adapter.selectionMode || adapter.selectedItems.contains(position)) {
            return;
        }
        if (arrayList2 != null && arrayList2.contains(Integer.valueOf(adapterPosition))) {
            this.checkBox.setChecked(false);
            // position is an Integer, so this removes by value; passing the int adapterPosition
            // would remove by index instead.
            arrayList2.remove(position);
            DispatchCallback dispatchCallback = adapter.multiSelector;
            if (dispatchCallback != null) {
                int indexOf = arrayList2.indexOf(position);
                BigFileActivity bigFileActivity = (BigFileActivity) dispatchCallback.target;
                // The title becomes the clean-tool label plus the new count: for example, " ( 2 )"
                // after unchecking one of three.
                bigFileActivity.toolbar.setTitle(bigFileActivity.activity.getString(R.string.tool_big_file_clean) + String.format(" ( %d )", bigFileActivity.adapter.selectedPositions.size()));
                // When the last position goes, updateSelectionTitle(false) is also called after
                // the title update.
                if (arrayList2.size() == 0) {
                    adapter.multiSelector.updateSelectionTitle(false);
                    return;
                }
                return;
            }
            return;
        }
        // An unchecked row is checked, its position is appended, and the title count is refreshed.
        this.checkBox.setChecked(true);
        arrayList2.add(position);
        DispatchCallback dispatchCallback2 = adapter.multiSelector;
        if (dispatchCallback2 != null) {
            BigFileActivity bigFileActivity2 = (BigFileActivity) dispatchCallback2.target;
            bigFileActivity2.toolbar.setTitle(bigFileActivity2.activity.getString(R.string.tool_big_file_clean) + String.format(" ( %d )", bigFileActivity2.adapter.selectedPositions.size()));
            return;
        }
    }
}
