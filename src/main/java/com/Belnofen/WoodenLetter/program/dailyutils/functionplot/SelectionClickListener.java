/*
 * Routes a dialog click to one of three static handlers on FvHomeActivity, passing the activity,
 * the stored items, the dialog and the clicked index.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public final class SelectionClickListener implements DialogInterface.OnClickListener {
    public final int code;
    public final FvHomeActivity activity;
    /**
     * Held as Object so one listener covers List, ArrayList and int[] sources; its runtime type
     * must match code, or the cast in onClick throws ClassCastException.
     */
    public final Object items;

    public SelectionClickListener(FvHomeActivity activity, Object items, int code) {
        this.code = code;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // code selects which handler receives the click and how items is typed
        switch (code) {
            case 0:
                FvHomeActivity.handleListSelection(activity, (List) items, dialog, which);
                return;
            case 1:
                FvHomeActivity.handleArrayListSelection(activity, (ArrayList) items, dialog, which);
                return;
            // Every code other than 0 and 1 ends up here.
            default:
                FvHomeActivity.handleIntArraySelection(activity, (int[]) items, dialog, which);
        }
    }
}
