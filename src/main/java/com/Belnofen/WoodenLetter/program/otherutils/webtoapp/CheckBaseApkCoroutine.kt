package com.Belnofen.WoodenLetter.program.otherutils.webtoapp

import com.Belnofen.WoodenLetter.DialogClickListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import common.CommonUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.math.ToolUtils
import widget.ButtonUtils

/**
 * Decides whether the base APK must be downloaded before an app can be built. The URL lookup runs
 * on the IO dispatcher, then the rest resumes in the caller's context. If the URL matches the one
 * saved in preferences and the base file exists, the fragment's save button is enabled. Otherwise
 * a non-cancelable dialog offers the download, and lookup errors become a toast.
 */
suspend fun DownloadErrorHelper.checkBaseApk() {
    val webToAppChannel = withContext(Dispatchers.IO) {
        fetchApkUrl()
    }

    // Both conditions are needed: a stored URL with a deleted file, or an existing file from an
    // older URL, both lead to the download dialog.
    webToAppChannel.onSuccess { str ->
        // The base APK is already downloaded from the current URL
        if (str == SettingsStore.getInstance().prefs.getString(
                "web_to_app_down_apk_url",
                null
            ) && File(
                FileHelper.getDownloadDir().absolutePath + File.separatorChar + ".webapp_base.apk"
            ).exists()
        ) {
            // With no listener nothing is enabled and the save button stays disabled. The cast
            // requires the listener's target to be a WebToAppFragment.
            listener?.let {
                File(
                    FileHelper.getDownloadDir().absolutePath + File.separatorChar + ".webapp_base.apk"
                )
                (it.target as WebToAppFragment).binding
                    .apply {
                        ButtonUtils.enableButton(saveButton)
                    }
            }
            return@onSuccess
        }
        BottomActionDialog(context).apply {
            setTitleRes(R.string.title_webapp_base_download)
            setMessage(activity.getString(R.string.message_webapp_download))
            setCancelable(false)
            // The URL string goes to DialogClickListener with code 22.
            setPositiveButton(
                R.string.download,
                DialogClickListener(this@checkBaseApk, 22, str)
            )
            setNegativeButtonText(android.R.string.cancel)
            show()
        }
    }.onFailure {
        // it.message can be null, and it is passed through unchanged.
        CommonUtils.showToastMessage(context, it.message)
    }
}
