/*
 * Runs the dialog buttons built by SettingsDialogProvider; the action fixed at construction picks
 * the work. Action 0 wipes the stored records and refreshes the view model, then notifies the
 * controller. Action 1 calls the export callback, and any other value calls the restore callback.
 * The pressed-button index is ignored.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte;

import android.content.DialogInterface;

import com.Belnofen.WoodenLetter.util.helper.SettingsStore;

public final class ClearRecordsClickListener implements DialogInterface.OnClickListener {

    public final SchulteController owner;
    public final int action;

    public ClearRecordsClickListener(SchulteController owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        if (action == 0) {
                SchulteViewModel viewModel = owner.getViewModel();
                // 清空本地保存的训练记录
                synchronized (SchulteHistoryManager.INSTANCE) {
                    // Holds SchulteHistoryManager.INSTANCE's lock, so the write cannot interleave
                    // with other code synchronized on the manager.
                    SettingsStore.getInstance().putString("key_schulte_records_list_v1", "");
                }
                // Reloads happen after the stored list is emptied, and the controller's
                // onRecordsCleared callback runs last.
                viewModel.reloadRecords();
                viewModel.reloadStats();
                owner.getOnRecordsCleared().invoke(
                );
                return;

        } else if (action == 1) {
                owner.getOnExport().invoke(
                );
                return;

        } else {
            owner.getOnRestore().invoke(
            );
        }
    }
}
