/*
 * Builds an APK from the web-to-app fragment's current state and reports the result to the user. A
 * WebAppBuilder is filled with the shared config model, the downloaded base APK, the bound title
 * model and the picked icon file, and its buildApk result is branched on. On success a bottom
 * dialog offers to install the produced uri, and on failure the error message is shown as a toast.
 * The loading dialog created first is dismissed on both branches.
 */
package com.Belnofen.WoodenLetter.program.otherutils.webtoapp

import android.annotation.SuppressLint
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import com.Belnofen.WoodenLetter.DialogClickListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.util.FileHelper
import common.CommonUtils
import java.io.File
import app.math.ToolUtils
import app.payment.AlipayCashier

@SuppressLint("InflateParams")
suspend fun WebToAppFragment.buildApkCoroutine() {
    // Sets up the loading layout's message view and progress bar, titled as building, with a
    // positive button whose listener is null.
    val baseActivity = AlipayCashier.requireBaseActivity(this)
    val appDialogBuilder = AppDialogBuilder(baseActivity, 0)
    val inflate =
        baseActivity.layoutInflater.inflate(R.layout.dialog_load, null)
    appDialogBuilder.setView(inflate)
    appDialogBuilder.view = inflate.findViewById<View>(R.id.message) as TextView
    val progressBar = inflate.findViewById<View>(R.id.progressbar) as ContentLoadingProgressBar
    appDialogBuilder.setTitle(R.string.title_apk_building)
    appDialogBuilder.setPositiveButton(R.string.backstage, null)
    val create = appDialogBuilder.create()
    val obj = WebAppBuilder()
    obj.config = buildConfigModel()
    // Uses the same hidden file name in the download directory that checkBaseApk tests for, so
    // building relies on that check having found or fetched the file.
    obj.baseApk =
        File(FileHelper.getDownloadDir().absolutePath + File.separatorChar + ".webapp_base.apk")
    obj.appInfo = binding.webAppModel
    // apkFile stays null until an icon under the size limit is picked in onActivityResult, so
    // iconFile can be null here.
    obj.iconFile = apkFile
    val buildApk = obj.buildApk()
    buildApk.onSuccess { uri ->
        create.dismiss()
        BottomActionDialog(requireActivity()).apply {
            setTitle(R.string.title_apk_builded)
            setIconResource(R.drawable.ic_baseline_download_done_24)
            setMessage(
                getString(
                    R.string.prompt_apk_path,
                    Environment.DIRECTORY_DOWNLOADS + File.separatorChar + "woodbox"
                )
            )
            // The install button hands the built uri to DialogClickListener with code 23.
            setPositiveButton(
                R.string.label_install,
                DialogClickListener(this@buildApkCoroutine, 23, uri)
            )
            setNegativeButton(
                R.string.ok,
                null
            )
            show()
        }
    }.onFailure { e11 ->
        create.dismiss()
        CommonUtils.showToastMessage(AlipayCashier.requireBaseActivity(this), e11.message)
    }
}
