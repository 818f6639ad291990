/*
 * Click listener bound to a DecisionFragment and a BottomActionDialog, passing both plus the
 * clicked view to the backup upload or download handler.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

import android.view.View;

import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;

public final class FragmentDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final DecisionFragment fragment;
    public final BottomActionDialog dialog;

    public FragmentDialogClickListener(DecisionFragment fragment, BottomActionDialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 starts the upload; every other mode starts the download, so only 0 selects
        // upload.
        switch (mode) {
            case 0:
                DecisionFragment.startBackupUpload(this.fragment, this.dialog, view);
                break;
            default:
                DecisionFragment.startBackupDownload(this.fragment, this.dialog, view);
                break;
        }
    }
}
