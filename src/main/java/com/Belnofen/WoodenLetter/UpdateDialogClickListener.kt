package com.Belnofen.WoodenLetter

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.Belnofen.WoodenLetter.model.MainDataModel
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import app.error.CommonUtils
import config.ConfigFields
import download.DownloadRequestBuilder
import holder.TypedHolder
import app.math.ToolUtils
import java.io.File
import java.io.IOException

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
                if (TextUtils.isEmpty(versionInfo.url)) {
                    CommonUtils.showToastResource(dialog.context, R.string.update_failed)
                    return
                }
                dialog.dismiss()
                val downloadDir: File = FileHelper.getDownloadDir()
                versionInfo = dialog.versionInfo!!
                val file: File = ToolUtils.toFile(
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
                val downloadRequestBuilder: DownloadRequestBuilder =
                    DownloadRequestBuilder(dialog.activity, 7)
                downloadRequestBuilder.path = absolutePath
                downloadRequestBuilder.url = dialog.versionInfo!!.url
                downloadRequestBuilder.callback = TypedHolder(file, 11, dialog)
                try {
                    val configFields = ConfigFields()
                    configFields.path = downloadRequestBuilder.path as String?
                    configFields.url = downloadRequestBuilder.url as String?
                    configFields.callback = downloadRequestBuilder.callback as TypedHolder?
                    configFields.handler = Handler(Looper.getMainLooper())
                    ConfigFields.start(configFields)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                CommonUtils.showToastResource(dialog.context, R.string.start_download)
            }
        }
    }
}
