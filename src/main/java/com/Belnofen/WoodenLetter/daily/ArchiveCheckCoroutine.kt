/*
 * Checks whether a habit can be archived, running the check on the IO dispatcher. A result with no
 * completed revision is applied at once through the view model. Otherwise a confirmation dialog is
 * built and stored in archiveDialog. The archiveChecking flag stays set while that dialog is
 * pending and is cleared in every other outcome.
 */
package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.DismissAction
import com.Belnofen.WoodenLetter.activitys.about.SwitchInvocable
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun DailyHabitsActivity.checkArchive(habit: DailyHabit) {
    // 弹出对话框后不在这里复位 archiveChecking
    var keepChecking = false
    try {
        val result = withContext(Dispatchers.IO) {
            loadArchiveCheck(habit)
        }
        // With no completed revision there is nothing to confirm, so the result goes straight to
        // the view model.
        if (result.completedRevision == null) {
            vm.runMutationAtNow(SwitchInvocable(this, 7, result))
        } else {
            val builder = AppDialogBuilder(this)
            configureArchiveDialog(builder, DailyLambda(this, 6, result))
            val dialog = builder.create()
            dialog.setOnDismissListener(DismissAction(2, this))
            archiveDialog = dialog
            // Tells the finally block to leave archiveChecking set until the dialog is dismissed.
            keepChecking = true
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation ends the coroutine instead of being shown as an error.
        throw e
    } catch (e: Exception) {
        showError(e)
        vm.refresh("archive_check_failed")
    } finally {
        if (!keepChecking) archiveChecking = false
    }
}
