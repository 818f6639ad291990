/*
 * Shows a bottom sheet announcing a new app version with its HTML update log, and lets the user
 * ignore that version, download it, or cancel. bind must run before showIfNeeded, which shows
 * nothing when no version is bound or its code is in the shared-preferences ignore list. Updating
 * downloads to a temporary file that DownloadCallback renames to the final APK name before
 * installing on the UI thread. A mask under the scrolling log is visible while more text lies
 * below.
 */
package com.Belnofen.WoodenLetter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.Belnofen.WoodenLetter.app.dialog.SheetDialog
import com.Belnofen.WoodenLetter.model.MainDataModel
import com.Belnofen.WoodenLetter.util.ApkInstaller
import com.Belnofen.WoodenLetter.util.Downloader
import com.Belnofen.WoodenLetter.util.FileUtil
import extensions.toFile
import app.extras.SharedPrefs
import toast.ToastUtils
import java.io.File

class VersionUpdateDialog(private val mActivity: Activity) : SheetDialog(mActivity) {
    private val updateLogView: TextView?
    private val titleView: TextView?
    private var versionBean: MainDataModel.DataBean.VersionBean? = null
    private fun installApk(file: File) {
        ApkInstaller.installFromFile(mActivity, file)
    }

    /**
     * Stores the version code as a string, the same form showIfNeeded looks up, then closes the
     * dialog.
     */
    private fun ignoreVersion() {
        SharedPrefs.getInstance().addToList(
            "ignore_versions_key",
            versionBean!!.code.toString()
        )
        dismiss()
    }

    private fun startDownload() {
        // With no download URL only a toast appears and the dialog stays open.
        if (TextUtils.isEmpty(versionBean!!.url)) {
            ToastUtils.showToast(context, R.string.next_time_update)
            return
        }
        dismiss()
        // The APK name comes from the version code, so code 42 gives woodbox_42.apk in the
        // download directory, and a file already there is installed without downloading again.
        val path = FileUtil.getDownloadDir().absolutePath + File.separatorChar +
                String.format("woodbox_%s.apk", versionBean!!.code.toString())
        val file = path.toFile
        if (file.exists()) {
            installApk(file)
            return
        }
        // Downloading to a separate .dl path means the final path, which the exists check above
        // relies on, only gets the file through the rename in DownloadCallback.
        val downloadPath = file.absolutePath + ".dl"
        Downloader.DownloadBuilder(mActivity)
            .setFilePath(downloadPath)
            .setUrl(versionBean!!.url)
            .setListener(DownloadCallback(file, this))
            .start()
        ToastUtils.showToast(context, R.string.downloading)
    }

    fun bind(versionBean: MainDataModel.DataBean.VersionBean) {
        this.versionBean = versionBean
        if (titleView != null) {
            titleView.text = context.getString(R.string.new_version_w_s, versionBean.name)
        }
        updateLogView?.text = HtmlCompat.fromHtml(versionBean.updateLog, 63)
    }

    fun showIfNeeded() {
        if (versionBean == null) return else if (SharedPrefs.getInstance()
                .getList<String?>("ignore_versions_key", ArrayList())
                .contains(versionBean!!.code.toString())
        ) return
        show()
    }

    internal class DownloadCallback(
        private val file: File,
        private val dialog: VersionUpdateDialog
    ) : Downloader.DownloadListener() {
        override fun onDownloadComplete(path: String) {
            super.onDownloadComplete(path)
            // The toast and the install happen only when the rename succeeds, and they run on the
            // activity's UI thread.
            if (path.toFile.renameTo(file)) dialog.mActivity.runOnUiThread { finishDownload(file) }
        }

        private fun finishDownload(downloadPath: File) {
            ToastUtils.showToast(dialog.mActivity, R.string.download_completed)
            dialog.installApk(downloadPath)
        }
    }

    companion object {
        private fun onScrollChanged(
            bottomMask: View,
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            // The mask hides only at the exact bottom: a 900 px child in a 600 px scroll view
            // hides it at scrollY 300 and shows it at any other offset.
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                bottomMask.visibility = View.GONE
            } else {
                bottomMask.visibility = View.VISIBLE
            }
        }

        private fun checkBottomMask(
            dialog: VersionUpdateDialog,
            view: NestedScrollView,
            bottomMask: View
        ) {
            // Posted from init so heights are measured; it only turns the mask on when the log is
            // taller than the scroll view, never off.
            if (dialog.updateLogView!!.measuredHeight > view.measuredHeight) {
                bottomMask.visibility = View.VISIBLE
            }
        }

        private fun onIgnoreClick(dialog: VersionUpdateDialog, view: View) {
            dialog.ignoreVersion()
        }

        private fun onUpdateClick(dialog: VersionUpdateDialog, view: View) {
            dialog.startDownload()
        }

        private fun onCancelClick(dialog: VersionUpdateDialog, view: View) {
            dialog.dismiss()
        }
    }

    init {
        setContentView(R.layout.on_update_now_layout)
        updateLogView = findViewById(R.id.update_log)
        titleView = findViewById(R.id.title)
        val scrollView: NestedScrollView? = findViewById(R.id.log_scroll_view)
        // The mask view must exist in the layout, since a missing view fails here with the
        // non-null assertion.
        val bottomMask = findViewById<View>(R.id.bottom_mask_v)!!
        scrollView?.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onScrollChanged(
                bottomMask,
                v,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        }
        scrollView?.post{ checkBottomMask(this, scrollView, bottomMask) }
        ViewCompat.requireViewById<View>(contentView, R.id.ignore).setOnClickListener {
            onIgnoreClick(
                this,
                it
            )
        }
        // The negative_btn view starts the download rather than dismissing.
        ViewCompat.requireViewById<View>(contentView, R.id.negative_btn).setOnClickListener {
            onUpdateClick(
                this,
                it
            )
        }
        ViewCompat.requireViewById<View>(contentView, R.id.cancel).setOnClickListener {
            onCancelClick(
                this,
                it
            )
        }
    }
}
