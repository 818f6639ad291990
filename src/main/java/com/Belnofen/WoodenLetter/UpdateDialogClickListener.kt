/*
 * Handles the two buttons of the update dialog: kind 0 records the offered version code as ignored
 * and closes the dialog, and any other kind downloads and installs the offered APK. The download
 * reuses an APK already saved under the expected name. Otherwise it streams asynchronously to a
 * temporary file handed to DispatchListener.
 */
package com.Belnofen.WoodenLetter

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.Belnofen.WoodenLetter.model.MainDataModel
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import app.error.CommonUtils
import download.CacheRefer
import updater.UpdateDownloadTarget
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

class UpdateDialogClickListener(@JvmField val dialog: UpdateDialog, @JvmField val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                SettingsStore.getInstance().addString(
                    "ignore_versions_key",
                    dialog.versionInfo!!.code.toString()
                )
                dialog.dismiss()
            }

            else -> {
                var versionInfo: MainDataModel.DataBean.VersionBean = dialog.versionInfo!!
                // isEmpty also covers a null url, which is why the later url!! holds.
                if (TextUtils.isEmpty(versionInfo.url)) {
                    CommonUtils.showToastResource(dialog.context, R.string.update_failed)
                    return
                }
                dialog.dismiss()
                val downloadDir: File = FileHelper.getDownloadDir()
                versionInfo = dialog.versionInfo!!
                // The file name comes from the version code, e.g. code 215 gives woodbox_215.apk
                // in the download directory. Downloads write only to the .dl file, so an existing
                // file at this path is installed without fetching again.
                val file: File = File(
                    downloadDir.absolutePath + File.separatorChar + String.format(
                        "woodbox_%s.apk",
                        versionInfo.code.toString()
                    )
                )
                if (file.exists()) {
                    dialog.installApk(file)
                    return
                }
                val absolutePath = file.absolutePath + ".dl"
                // The bytes go to the ".dl" file; DispatchListener moves it to the target file and
                // installs it, or posts a failure to the main-thread handler.
                val target = CacheRefer(absolutePath, UpdateDownloadTarget(file, dialog), Handler(Looper.getMainLooper()))
                // enqueue returns at once, so the start toast shows before any bytes arrive.
                OkHttpClient().newCall(Request.Builder().url(dialog.versionInfo!!.url!!).build())
                    .enqueue(DispatchListener(11, target))
                CommonUtils.showToastResource(dialog.context, R.string.start_download)
            }
        }
    }
}
