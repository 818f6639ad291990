/*
 * RecyclerView adapter that lists big files with name, folder relative to external storage, a
 * one-decimal size with its unit, and a checkbox for multi-selection. Selection is kept as row
 * positions in selectedPositions. The view holder edits that list, and getSelectedFiles turns it
 * back into files. selectionMode controls checkbox visibility and gates toggling. Replacing the
 * data leaves selection mode and clears the positions, because they index the old list.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.devicetools.BigFileActivity;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback;
import com.Belnofen.WoodenLetter.util.FileHelper;
import com.Belnofen.WoodenLetter.util.WoodUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.adapter.BaseListAdapter;
import app.calculator.ChipClickListener;

public final class BigFileAdapter extends BaseListAdapter {
    public final BigFileActivity activity;
    public final int cardBackground;
    public final int defaultColor;
    public final String rootLabel;
    /**
     * Positions listed here are drawn checked and dimmed, and the view holder will not toggle
     * them.
     */
    public final ArrayList selectedItems;
    /**
     * Positions the user has checked, in click order.
     */
    public final ArrayList selectedPositions;
    public boolean selectionMode;
    /**
     * Told updateSelectionTitle(false) when the selection is cleared. It may be null, and each use
     * checks for that.
     */
    public DispatchCallback multiSelector;
    public final int unitColor;
    /**
     * Read only when a view holder is built. If true, the checkbox gets its own click listener, so
     * set it before rows are created.
     */
    public boolean allowCheckClick;

    public BigFileAdapter(BigFileActivity bigFileActivity, ArrayList<File> arrayList) {
        super(arrayList);
        this.selectedPositions = new ArrayList();
        this.selectedItems = new ArrayList();
        this.activity = bigFileActivity;
        this.defaultColor = bigFileActivity.getResources().getColor(R.color.slightly_gray);
        this.rootLabel = bigFileActivity.getString(R.string.from_sdcard_root);
        this.unitColor = WoodUtils.getAccentColor(bigFileActivity.activity);
        this.cardBackground = WoodUtils.applyAlpha(0.1f, WoodUtils.getPrimaryColor(bigFileActivity.activity));
    }

    @Override
    public final void setData(List list) {
        // The selection is dropped first because the stored positions would otherwise point at
        // rows of the new list.
        if (this.selectionMode) {
            this.selectionMode = false;
            notifyDataSetChanged();
            clearSelection();
            notifyDataSetChanged();
        }
        super.setData(list);
    }

    public final ArrayList getSelectedFiles() {
        ArrayList arrayList = new ArrayList();
        // Files come back in the order their positions were added.
        Iterator it = this.selectedPositions.iterator();
        while (it.hasNext()) {
            arrayList.add(this.items.get(((Integer) it.next()).intValue()));
        }
        return arrayList;
    }

    public final void clearSelection() {
        // Empties the positions, redraws every row and tells multiSelector, if set, with false.
        ArrayList arrayList = this.selectedPositions;
        if (arrayList != null) {
            arrayList.clear();
            notifyDataSetChanged();
            DispatchCallback dispatchCallback = this.multiSelector;
            if (dispatchCallback != null) {
                dispatchCallback.updateSelectionTitle(false);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BigFileViewHolder bigFileViewHolder = (BigFileViewHolder) viewHolder;
        File file = (File) this.items.get(i);
        bigFileViewHolder.primaryText.setText(file.getName());
        // The folder is shown relative to external storage by deleting the root prefix. A file
        // directly in the root leaves an empty string and gets rootLabel instead.
        String replace = file.getParent().replace(FileHelper.externalStorageRoot, "");
        if (replace.isEmpty()) {
            replace = this.rootLabel;
        }
        bigFileViewHolder.secondaryText.setText(replace);
        long length = file.length();
        // Fallback of whole megabytes with unit M: for example, 5,500,000 bytes gives 5. It is
        // kept only if formatSize has no space and no upper-case run.
        String first = String.valueOf(length / 1024 / 1024);
        String second = "M";
        String formatSize = FileHelper.formatSize(length);
        if (formatSize.contains(" ")) {
            // A spaced form such as "1.5 GB" splits into "1.5" and "GB".
            String[] split = formatSize.split(" ");
            second = split[1];
            first = split[0];
        } else {
            // Split a size such as "12.3MB" into its number and unit
            Matcher matcher = Pattern.compile("([A-Z]+)").matcher(formatSize);
            // If several upper-case runs match, the last one becomes the unit.
            while (matcher.find()) {
                String unit = matcher.group();
                first = formatSize.replace(unit, "");
                second = unit;
            }
        }
        bigFileViewHolder.unitText.setText(second);
        // Scale 1 with rounding mode 4 (half up), so "12.35" shows as 12.4 and "7" as 7.0. The
        // number part must be a plain decimal, or BigDecimal throws NumberFormatException.
        double sizeNumber = new BigDecimal(first).setScale(1, 4).doubleValue();
        bigFileViewHolder.iconText.setText(String.valueOf(sizeNumber));
        // Only a GB unit gets the light red badge.
        if (second.equals("GB")) {
            bigFileViewHolder.unitCard.setCardBackgroundColor(this.activity.activity.getResources().getColor(R.color.light_red));
        } else {
            bigFileViewHolder.unitCard.setCardBackgroundColor(this.unitColor);
        }
        // Odd positions get the gray stripe and even ones white, so rows alternate.
        if ((i & 1) == 1) {
            bigFileViewHolder.itemView.setBackgroundColor(this.defaultColor);
        } else {
            bigFileViewHolder.itemView.setBackgroundColor(this.activity.activity.getColor(R.color.white));
        }
        bigFileViewHolder.backgroundCard.setCardBackgroundColor(this.cardBackground);

        boolean isItemSelected = false;
        if (this.selectedPositions != null) {
            isItemSelected = this.selectedPositions.contains(Integer.valueOf(i));
        }
        // A row is checked if its position is in either list.
        if (isItemSelected || this.selectedItems.contains(Integer.valueOf(i))) {
            bigFileViewHolder.checkBox.setChecked(true);
        } else {
            bigFileViewHolder.checkBox.setChecked(false);
        }
        bigFileViewHolder.checkBox.setVisibility(this.selectionMode ? View.VISIBLE : View.GONE);
        bigFileViewHolder.checkBox.setAlpha(this.selectedItems.contains(Integer.valueOf(i)) ? 0.3f : 1.0f);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BigFileViewHolder bigFileViewHolder = new BigFileViewHolder(this, LayoutInflater.from(this.activity.activity).inflate(R.layout.list_item_multi_big_file, viewGroup, false));
        // The details text gets a ChipClickListener built from this adapter, code 7 and the new
        // holder.
        bigFileViewHolder.detailsText.setOnClickListener(new ChipClickListener(this, 7, bigFileViewHolder));
        return bigFileViewHolder;
    }
}
