/*
 * Handles buttons of a BigFileActivity dialog. Code 0 shows a progress dialog and starts deleting
 * the selected files, and any other code passes this app's package name to
 * PackageUtil.goToInstalledAppDetails.
 */
package app.callback;

import android.content.DialogInterface;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder;
import com.Belnofen.WoodenLetter.program.devicetools.BigFileActivity;
import com.litesuits.common.utils.PackageUtil;

import java.util.List;

public final class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    public final BigFileActivity activity;
    public final int which;

    public DeleteConfirmClickListener(BigFileActivity bigFileActivity, int i) {
        this.which = i;
        this.activity = bigFileActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The pressed-button argument is ignored; the constructor's code alone decides.
        switch (this.which) {
            case 0: {
                BigFileActivity bigFileActivity = this.activity;
                int i2 = BigFileActivity.zeroValue;
                ProgressDialogHolder progressDialogHolder = new ProgressDialogHolder(bigFileActivity.activity);
                progressDialogHolder.setTitle(R.string.deleting);
                // The maximum equals the number of selected positions, and the task publishes one
                // progress step per file, so the bar fills when all are handled.
                progressDialogHolder.setMax(bigFileActivity.adapter.selectedPositions.size());
                progressDialogHolder.show();
                // The task gets the selected files as resolved now. The adapter's selection is
                // read again when the task finishes.
                new DeleteFilesTask(bigFileActivity, progressDialogHolder).execute(new List[]{bigFileActivity.adapter.getSelectedFiles()});
                return;
            }
            default: {
                int i3 = BigFileActivity.zeroValue;
                PackageUtil.goToInstalledAppDetails(this.activity, "com.Belnofen.WoodenLetter");
                return;
            }
        }
    }
}
