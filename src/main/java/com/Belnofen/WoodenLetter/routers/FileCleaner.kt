/*
 * Recursively deletes .apk files, zero-byte files and empty directories under a root. Counts of
 * deleted entries and freed bytes are kept in shared public fields. A CleanTask with a code for
 * each kind of walk is posted to the activity's UI thread after each deletion attempt. Each walk
 * checks the cancelled flag only when it enters a directory, so a cancel takes effect at the next
 * directory and not partway through a listing. showConfirmDialog builds the LoadingAnimator kept
 * in confirmDialog. showCleanComplete then reports the result in that dialog, or in a new bottom
 * dialog when the first is no longer showing.
 */
package com.Belnofen.WoodenLetter.routers

import android.animation.ObjectAnimator
import com.Belnofen.WoodenLetter.ActivityStackManager
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.DialogClickListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.DialogClickListener as ActionCallback
import com.Belnofen.WoodenLetter.activitys.user.DialogClickHandler
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.LoadingAnimator
import com.Belnofen.WoodenLetter.app.dialog.SlideAnimatorListener
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.ActionClickListener
import com.Belnofen.WoodenLetter.util.WoodUtils
import java.io.File

class FileCleaner(@JvmField val activity: BaseActivity) {
    /**
     * Rises only when delete() returns true; all three walks share it, and nothing here resets it.
     */
    @JvmField var deletedCount: Int = 0
    /**
     * Only deleteApkFiles adds to it.
     */
    @JvmField var freedBytes: Long = 0
    /**
     * Read at the start of every recursive call; no code in this class sets it.
     */
    var cancelled: Boolean = false
    /**
     * Assigned by showConfirmDialog; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var confirmDialog: LoadingAnimator

    fun deleteApkFiles(file: File) {
        if (cancelled) return

        // listFiles() returns null for a non-directory or on an I/O error, which is handled as
        // having no children.
        for (f in file.listFiles() ?: emptyArray()) {
            if (f.isFile) {
                if (f.name.endsWith(".apk")) {
                    // The length is read before deleting, because a deleted file reports 0.
                    val size = f.length()
                    if (f.delete()) {
                        freedBytes += size
                        deletedCount++
                    }
                    // Posted whether or not the delete succeeded.
                    activity.runOnUiThread(CleanTask(this, 5))
                }
            } else {
                deleteApkFiles(f)
            }
        }
    }

    fun deleteEmptyDirs(file: File) {
        if (cancelled) return

        for (f in file.listFiles() ?: emptyArray()) {
            if (f.isDirectory) {
                // A null or empty listing counts as empty; a non-empty directory is recursed into,
                // and that call deletes the directory itself if it ends with no entries.
                if (f.listFiles().isNullOrEmpty()) {
                    if (f.delete()) deletedCount++
                    activity.runOnUiThread(CleanTask(this, 4))
                } else {
                    deleteEmptyDirs(f)
                }
            }
        }

        // This also removes the top-level directory passed in when it is left empty, and this
        // delete is not counted.
        if (file.listFiles()?.isEmpty() == true) file.delete()
        System.gc()
    }

    fun deleteEmptyFiles(file: File) {
        if (cancelled) return

        for (f in file.listFiles() ?: emptyArray()) {
            if (f.isDirectory) {
                deleteEmptyFiles(f)
            } else {
                // Zero-byte files are kept if named .nomedia or if MIUI or WoodenLetter appears
                // anywhere in the absolute path, e.g. /sdcard/MIUI/a.log stays.
                if (f.length() == 0L && f.name != ".nomedia" && !f.absolutePath.contains("MIUI") && !f.absolutePath.contains("WoodenLetter")) {
                    if (f.delete()) deletedCount++
                    activity.runOnUiThread(CleanTask(this, 3))
                }
            }
        }
        System.gc()
    }

    fun showConfirmDialog(titleRes: Int, messageRes: Int, runnable: Runnable) {
        confirmDialog = LoadingAnimator(activity, false).apply {
            dialog.setTitle(context.getString(titleRes))
            messageView.text = context.getString(messageRes)
        }.apply {
            dialog.setPositiveButton(context.getString(android.R.string.ok), DialogClickHandler(this))
            // A DialogClickHandler is registered first, then an ActionClickListener holding
            // runnable is set directly on the button view.
            dialog.getPositiveButton().setOnClickListener(ActionClickListener(this@FileCleaner, 4, runnable))
            dialog.setNegativeButton(android.R.string.cancel, DialogClickListener(this, 2, ActionCallback(2, this@FileCleaner)))
        }
        confirmDialog.show()
    }

    companion object {
        @JvmStatic
        fun showCleanComplete(loadingDialog: LoadingAnimator, s: String) {
            val bottom = loadingDialog.dialog
            if (bottom.isShowing) {
                bottom.setTitle(loadingDialog.context.getString(R.string.clean_complete))
                ObjectAnimator.ofFloat(loadingDialog.progressBar, "alpha", 1.0f, 0.0f).setDuration(600L).start()
                ObjectAnimator.ofInt(loadingDialog.messageView, "left", loadingDialog.messageView.left, WoodUtils.dpToPx(loadingDialog.context, 8.0f)).apply {
                    duration = 600L
                    addListener(SlideAnimatorListener(loadingDialog, 0))
                }.start()
                loadingDialog.inAnimation = true
                loadingDialog.setMessage(s)
                bottom.getPositiveButton().setText(android.R.string.ok)
            } else {
                // Creates the ActivityStackManager singleton if it is absent so that topActivity
                // can be read.
                if (ActivityStackManager.instance == null) {
                    ActivityStackManager.instance = ActivityStackManager(0)
                }
                val manager = ActivityStackManager.instance as ActivityStackManager
                BottomActionDialog(manager.topActivity).apply {
                    titleView.setText(R.string.clean_complete)
                    setMessage(s)
                    setPositiveButton(R.string.ok, null)
                    show()
                }
            }
        }
    }

}
