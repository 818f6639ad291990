/*
 * Routes dialog dismissals to per-screen cleanup: the kind value picks one branch, which casts
 * target to the object that branch expects and updates its state. Depending on the branch,
 * dismissal clears a stored dialog reference, refreshes or re-binds UI, dismisses a companion
 * dialog, delivers an empty result, runs a task, or finishes an activity. Only the code that
 * constructs the listener pairs kind with a target type. A mismatched pair fails with
 * ClassCastException when the dialog is dismissed.
 */
package com.Belnofen.WoodenLetter

import android.content.DialogInterface
import android.view.View
import app.capture.MultiTaskRunnable
import cn.lanrofen.view.webview.WoodWebView
import com.Belnofen.WoodenLetter.app.dialog.AudioPlayerDialog
import com.Belnofen.WoodenLetter.app.dialog.MediaControllerAction
import com.Belnofen.WoodenLetter.app.engagement.EngagementController
import com.Belnofen.WoodenLetter.daily.CreateTaskDialogFragment
import com.Belnofen.WoodenLetter.daily.DailyHabitsActivity
import com.Belnofen.WoodenLetter.program.calculator.incometax.IncomeTaxActivity
import com.Belnofen.WoodenLetter.program.calculator.incometax.InputDialogForm
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingBudgetActivity
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.ActivityTask
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.SlidingPuzzleActivity
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorActivity
import com.Belnofen.WoodenLetter.program.thirdpartyutils.ZhihuVideoActivity
import app.camera.config.PendingQueue

/**
 * kind selects the branch in onDismiss and target is the object that branch acts on. Both are
 * fixed at construction, so one instance serves one kind of dialog.
 */
class DismissListener(@JvmField val kind: Int, @JvmField val target: Any?) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialogInterface: DialogInterface) {
        when (kind) {
            0 -> {
                val mainActivity: MainActivity = target as MainActivity
                // The main activity continues only when the stored agreement flag is true and the
                // activity is still alive; otherwise dismissal does nothing.
                if (BaseActivity.getShareData("key_agreement_ok", false)) {
                    if (mainActivity.isFinishing || mainActivity.isDestroyed) {
                        return
                    } else {
                        mainActivity.onAgreementAccepted()
                        return
                    }
                }
                return
            }

            1 -> {
                val musicControllerForeground: AudioPlayerDialog = target as AudioPlayerDialog
                musicControllerForeground.runOnMainThread { MediaControllerAction(musicControllerForeground, 0)() }
                return
            }

            3 -> {
                val createTaskDialogFragment: CreateTaskDialogFragment = target as CreateTaskDialogFragment
                val model = createTaskDialogFragment.model
                val value = model.state.value
                // The !! throws NullPointerException if the model's state holds no value at
                // dismissal.
                createTaskDialogFragment.bindState(value!!)
                return
            }

            4 -> {
                val inputDialogForm: InputDialogForm = target as InputDialogForm
                val incomeTaxActivity: IncomeTaxActivity = inputDialogForm.activity as IncomeTaxActivity
                // This is an identity check: the field is cleared only if it still points at this
                // form, so a newer dialog assigned in the meantime keeps its reference.
                if (incomeTaxActivity.activeDialog === inputDialogForm) {
                    incomeTaxActivity.activeDialog = null
                    return
                }
                return
            }

            5 -> {
                val bookkeepingBudgetActivity2: BookkeepingBudgetActivity = target as BookkeepingBudgetActivity
                bookkeepingBudgetActivity2.editorShown = false
                // A delete dialog that is still open when the editor closes is dismissed along
                // with it.
                val deleteDialog = bookkeepingBudgetActivity2.deleteDialog
                if (deleteDialog != null) {
                    deleteDialog.dismiss()
                    return
                }
                return
            }

            6 -> {
                val slidingPuzzleActivity: SlidingPuzzleActivity = target as SlidingPuzzleActivity
                slidingPuzzleActivity.dialog = null
                slidingPuzzleActivity.updateBoardAccepting()
                val view: View? = slidingPuzzleActivity.contentView
                if (view != null) {
                    // Posting defers the follow-up task until the view runs its queued work; with
                    // no content view the task is skipped.
                    view.post(ActivityTask(slidingPuzzleActivity, 2))
                    return
                }
                return
            }

            7 -> {
                ProtractorActivity.handleDismiss(target as ProtractorActivity, dialogInterface)
                return
            }

            8 -> {
                val woodWebView: WoodWebView = target as WoodWebView
                // A null result is delivered only when no camera capture is pending.
                if (!woodWebView.cameraPending) {
                    woodWebView.deliverResult(null)
                    return
                }
                return
            }

            9 -> {
                (target as MultiTaskRunnable).run()
                return
            }

            10 -> {
                (target as EngagementController).dialog = null
                return
            }

            else -> {
                // Every kind not matched above lands here, so target must be a PendingQueue whose
                // owner is a ZhihuVideoActivity. The activity finishes only when nothing is
                // loading.
                val pendingQueue: PendingQueue = target as PendingQueue
                if (!pendingQueue.isLoading) {
                    (pendingQueue.owner as ZhihuVideoActivity).finish()
                    return
                }
                return
            }
        }
    }
}
