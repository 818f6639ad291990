/*
 * On confirm, resizes the activity's grid to the row count from the first spinner and the column
 * count from the second, plus one trailing extra column when extraColumn is set. It copies the old
 * rows, empties the list in place, and rebuilds each row cell by cell from the copy, using "0"
 * wherever no old value is taken, then refreshes the activity.
 */
package app.learning;

import android.content.DialogInterface;
import android.widget.Spinner;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SpinnerConfirmListener implements DialogInterface.OnClickListener {
    public final Spinner firstSpinner;
    public final Spinner secondSpinner;
    public final boolean extraColumn;
    public final List rows;
    public final app.learning.LearningActivity owner;

    public SpinnerConfirmListener(Spinner firstSpinner, Spinner secondSpinner, boolean extraColumn, List rows, app.learning.LearningActivity owner) {
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.extraColumn = extraColumn;
        this.rows = rows;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        // Spinner positions are zero-based, so position 0 means one row or one column.
        int firstCount = firstSpinner.getSelectedItemPosition() + 1;
        int secondCount = secondSpinner.getSelectedItemPosition() + 1;
        // extra is 1 or 0 and also serves as the flag for the extra column in the loop below.
        int extra = extraColumn ? 1 : 0;
        int columns = secondCount + extra;
        java.util.List<java.util.List> list;
        // The rows are copied before clearing because the list is emptied in place and old values
        // are then read from the copy.
        java.util.ArrayList<java.util.List> inputs = new java.util.ArrayList<>(CollectionsKt.collectionSizeOrDefault(list = rows, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            java.util.List existing = (java.util.List) iterator.next();
            inputs.add(CollectionsKt.toMutableList(existing));
        }
        // The same list object is kept; only its contents are replaced.
        rows.clear();
        // Example with the extra column on, old grid [["1","2","9"]] and a second-spinner count of
        // 3: the limit is 3 - 1 = 2, so columns 0 and 1 copy "1" and "2", column 2 stays "0", and
        // the extra column takes "9", giving ["1","2","0","9"].
        for (int row = 0; row < firstCount; row++) {
            java.util.ArrayList<String> newRow = new java.util.ArrayList<>(columns);
            for (int col = 0; col < columns; col++) {
                String value = "0";
                fill: {
                    String found;
                    // The extra column is always the last one and takes the last value of the same
                    // old row, so that trailing value survives a change in width.
                    if (extra != 0 && col == columns - 1) {
                        java.util.List source = CollectionsKt.getOrNull(inputs, row);
                        if (source != null) {
                            found = (String) CollectionsKt.lastOrNull(source);
                            if (found != null) {
                                value = found;
                            }
                        }
                    } else {
                        if (extra != 0) {
                            java.util.List source = CollectionsKt.firstOrNull(inputs);
                            // When the extra column is on, the other columns only copy old values
                            // below the limit derived from firstOrNull(inputs) (1 when that is null).
                            // Cells from the limit onward stay "0".
                            if (col >= (source != null ? source.size() : 1) - 1) {
                                break fill;
                            }
                        }
                        // Without the extra column, a cell copies the old value at the same row
                        // and column, and any position outside the old grid stays "0".
                        java.util.List source = CollectionsKt.getOrNull(inputs, row);
                        if (source != null) {
                            found = (String) CollectionsKt.getOrNull(source, col);
                            if (found != null) {
                                value = found;
                            }
                        }
                    }
                }
                newRow.add(value);
            }
            rows.add(newRow);
        }
        app.learning.LearningActivity activity = owner;
        // Refreshes the activity after the grid has been replaced, the same as the other grid
        // edits.
        activity.clearResults();
        activity.rebuildViews();
    }
}
