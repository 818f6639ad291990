/*
 * Grid commands on the learning activity's rows, a list of string lists, chosen by kind: kind 0
 * appends an empty row, kind 1 opens the dimensions dialog, kind 2 blanks every cell, and any
 * other kind fills a square grid with a diagonal of ones. The rows are changed in place, and each
 * branch that changes them calls clearResults and then rebuildViews so the screen is redrawn from
 * the new data. Every kind returns UnitResult.INSTANCE.
 */
package app.learning;

import android.view.View;
import android.widget.EditText;

import com.Belnofen.WoodenLetter.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import app.result.UnitResult;

import blocks.ResultSupplier;

public final class GridActions implements ResultSupplier {
    public final int kind;
    public final List rows;
    public final app.learning.LearningActivity owner;

    public GridActions(int kind, List rows, app.learning.LearningActivity owner) {
        this.kind = kind;
        this.rows = rows;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    List list = rows;
                    int size = list.size();
                    app.learning.LearningActivity activity = owner;
                    // At 200 or more rows the append is refused with a limit message and the list
                    // is left unchanged; 199 rows still accept one more.
                    if (size >= 200) {
                        activity.showMessage(activity.getStr(R.string.learn_error_limit));
                    } else {
                        // Tab 0 rows get one empty cell and other tabs get two, so on tab 1 the
                        // appended row is two empty strings.
                        int mode = activity.currentData().getTab();
                        // columns is the number of trailing edit texts searched for focus on tabs
                        // other than 0.
                        int columns = 2;
                        int cols;
                        if (mode == 0) {
                            cols = 1;
                        } else {
                            cols = 2;
                        }
                        ArrayList newRow = new ArrayList<>(cols);
                        for (int i3 = 0; i3 < cols; i3++) {
                            newRow.add("");
                        }
                        list.add(newRow);
                        activity.clearResults();
                        activity.rebuildViews();
                        // After the rebuild, focus goes to the first of the last one edit text on
                        // tab 0 or the last two otherwise; if the activity has no edit texts,
                        // firstOrNull gives null and no focus is requested.
                        ArrayList editTexts = activity.getEditTexts();
                        View view = (EditText) CollectionsKt.firstOrNull(CollectionsKt.takeLast(editTexts,
                                activity.currentData().getTab() == 0 ? 1 : columns));
                        if (view != null) {
                            view.requestFocus();
                        }
                    }
                    return UnitResult.INSTANCE;
                }
            case 1:
                {
                    List list = rows;
                    // The second argument is false here, while MenuActions kind 9 opens the same
                    // dialog with true.
                    owner.showDimensionsDialog(list, false);
                    break;
                }
            case 2:
                {
                    // The shape of the grid is kept; only each cell's text is replaced with an
                    // empty string.
                    for (List list : (List<List>) rows) {
                        Iterator iterator = CollectionsKt.getIndices(list).iterator();
                        while (iterator.hasNext()) {
                            list.set(((IntIterator) iterator).nextInt(), "");
                        }
                    }
                    app.learning.LearningActivity activity = owner;
                    activity.clearResults();
                    activity.rebuildViews();
                    break;
                }
            default:
                {
                    List list = rows;
                    int size = list.size();
                    int rowIndex = 0;
                    // Reads the first row's width, so rows must be non-empty or get(0) throws.
                    int size1 = ((List) list.get(0)).size();
                    app.learning.LearningActivity activity = owner;
                    // Only a grid whose row count equals the first row's width is filled;
                    // otherwise an error message is shown and no cell changes.
                    if (size != size1) {
                        activity.showMessage(activity.getStr(R.string.learn_error_dimensions));
                    } else {
                        for (Object o : list) {
                            int nextIndex = rowIndex + 1;
                            // rowIndex can only turn negative after overflowing int, and then
                            // throwIndexOverflow throws.
                            if (rowIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            List list1 = (List) o;
                            Iterator iterator = CollectionsKt.getIndices(list1).iterator();
                            while (iterator.hasNext()) {
                                int nextInt = ((IntIterator) iterator).nextInt();
                                // Cells where the column equals the row get "1" and all others
                                // "0"; for example a 2 by 2 grid becomes [["1","0"],["0","1"]].
                                // Only the first row's width is checked, so each later row is
                                // filled across its own length.
                                list1.set(nextInt, rowIndex == nextInt ? "1" : "0");
                            }
                            rowIndex = nextIndex;
                        }
                        activity.clearResults();
                        activity.rebuildViews();
                    }
                    return UnitResult.INSTANCE;
                }
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Shorthand constructor for kind 1, the dimensions dialog.
     */
    public GridActions(app.learning.LearningActivity owner, List rows) {
        this.kind = 1;
        this.owner = owner;
        this.rows = rows;
    }
}
