package com.Belnofen.WoodenLetter

import android.graphics.Bitmap
import android.widget.Toast
import androidx.core.graphics.drawable.toBitmap
import apptask.AppTask
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder
import com.Belnofen.WoodenLetter.util.FileHelper
import java.io.File

/**
 * Saves the icon of each app of [task] as a PNG named after the app in Pictures/woodbox/icon,
 * counting them on [progress]; the dialog closes and a toast names the folder at the end.
 */
class IconExtractThread(private val task: AppTask, private val progress: ProgressDialogHolder) : Thread() {
    override fun run() {
        val activity = task.activity
        val dir = FileHelper.getPicturesSubDir("icon")
        task.apps.forEachIndexed { index, app ->
            try {
                val icon = app.icon ?: activity.packageManager.getApplicationIcon(app.packageName)
                File(dir, "${app.label}.png").outputStream().use {
                    icon.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            } catch (e: Exception) {
                // An app that is gone or has no readable icon is skipped.
            }
            activity.runOnUiThread { progress.setProgress(index + 1) }
        }
        activity.runOnUiThread {
            progress.dismiss()
            Toast.makeText(activity, dir.absolutePath, Toast.LENGTH_LONG).show()
        }
    }
}
