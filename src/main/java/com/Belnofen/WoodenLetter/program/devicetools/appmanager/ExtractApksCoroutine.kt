/*
 * Exports the given apps one at a time under a progress dialog, then reports the result. Each app
 * is exported on the IO dispatcher. A failure is stored as text and the loop goes on, while
 * cancellation stops it. The dialog is dismissed in finally even on cancellation. A single app
 * that was exported shows a saved-file dialog; any other outcome shows a summary of the save
 * location and the failures.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager

import android.net.Uri
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingActionLambda
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun extractApksCoroutine(activity: AppManagerActivity, apps: List<AppInfo>) {
    val progress = ProgressDialogHolder(activity).apply {
        setTitle(R.string.extracting)
        setMax(apps.size)
        setButton(R.string.backstage, null)
        show()
    }
    val failures = ArrayList<String>()
    // This holds the result of the latest success; a later failure does not clear it, so non-null
    // means at least one app was saved.
    var lastState: Pair<Uri, String>? = null
    try {
        for (app in apps) {
            progress.setMessage(app.label)
            try {
                lastState = withContext(Dispatchers.IO) {
                    exportApkCoroutine(activity, app)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the general catch, so it ends the loop instead
                // of being listed as a failure.
                throw e
            } catch (e: Exception) {
                failures += "${app.label} (${e.localizedMessage ?: e.javaClass.simpleName})"
            }
            // The bar also advances on a failure, so it reaches setMax's apps.size.
            progress.setProgress(progress.progressBar.progress + 1)
        }
    } finally {
        progress.dismiss()
    }

    // This applies only when exactly one app was chosen and it was exported.
    if (apps.size == 1 && lastState != null) {
        val (uri, mime) = lastState
        val path = savePath
        var summary = activity.getString(R.string.message_file_saved, path)

        // A ZIP result gets an extra apk_extract_splits line.
        if (mime == "application/zip")
            summary += "\n" + activity.getString(R.string.apk_extract_splits)

        WoodUtils.showFileSavedDialog(
            activity,
            arrayListOf(uri),
            summary,
            mime,
            BookkeepingActionLambda(8, activity, uri, mime)
        )
    } else {
        val sb = buildList {
            if (lastState != null)
                add(activity.getString(R.string.message_file_saved, savePath))
            if (failures.isNotEmpty()) {
                // For example, 5 apps with 2 failures give the counts 3 and 2, followed by one
                // "label (message)" line for each failure.
                add(activity.getString(R.string.apk_extract_count, apps.size - failures.size, failures.size))
                addAll(failures)
            }
        }
        AppDialogBuilder(activity).apply {
            // When every app fails, no saved line is added, and the message holds only the count
            // and the failures.
            setTitle(if (failures.isEmpty()) R.string.save_success else R.string.extract_apk)
            setMessage(sb.joinToString("\n"))
            setNeutralButton(android.R.string.ok, null)
            show()
        }
    }
}
