/*
 * Handles clicks in DailyNotePreviewActivity: mode 0 triggers back navigation, and any other mode
 * opens the current note's options menu, whose picks go to a NotePreviewMenuListener.
 */
package com.Belnofen.WoodenLetter.daily;

import android.app.Dialog;
import android.view.View;

import com.Belnofen.WoodenLetter.R;

import dialog.AlertDialogBuilder;

public final class DailyNotePreviewClickListener implements View.OnClickListener {
    public final DailyNotePreviewActivity activity;
    public final int mode;

    public DailyNotePreviewClickListener(DailyNotePreviewActivity dailyNotePreviewActivity, int i) {
        this.mode = i;
        this.activity = dailyNotePreviewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        DailyNotePreviewActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                DailyItem dailyItem = activity.getCurrentNote();
                // The menu opens only when a note is loaded, no export is running and no earlier
                // dialog is still showing, so repeated taps don't stack dialogs.
                if (dailyItem != null && !activity.getExporting()) {
                    Dialog exportDialog = activity.getExportDialog();
                    if (exportDialog == null || !exportDialog.isShowing()) {
                        // Five items in a fixed order; the fourth reads unpin or pin depending on
                        // whether the note is already pinned.
                        String[] strArr = new String[]{activity.getString(R.string.dd_edit), activity.getString(R.string.dd_note_share), activity.getString(R.string.dd_save), activity.getString(dailyItem.getPinned() ? R.string.dd_note_unpin : R.string.dd_note_pin), activity.getString(R.string.dd_delete)};
                        AlertDialogBuilder builder = activity.createDialogBuilder();
                        builder.setItems((CharSequence[]) strArr, new NotePreviewMenuListener(activity, dailyItem, 0));
                        // Storing the shown dialog lets the isShowing check above ignore later
                        // taps while it stays open.
                        activity.setExportDialog(builder.show());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
