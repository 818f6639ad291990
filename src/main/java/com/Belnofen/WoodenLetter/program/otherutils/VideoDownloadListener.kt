/*
 * Mirrors a download task's progress into a horizontal progress dialog, then closes the dialog and
 * either shows the saved uri as a result list or shows an error toast.
 */
package com.Belnofen.WoodenLetter.program.otherutils

import android.net.Uri
import com.Belnofen.WoodenLetter.app.dialog.HorizontalProgressDialog as ProgressDialog
import com.Belnofen.WoodenLetter.services.download.DownloadInfo
import com.Belnofen.WoodenLetter.services.download.DownloadTask
import com.Belnofen.WoodenLetter.util.WoodUtils.showImagesSaved as showPicturesResultList
import app.fragment.ToastUtil as ToastUtils

class VideoDownloadListener(
    private val progressDialog: ProgressDialog,
    private val fragment: InstagramDownloaderFragment,
    private val uri: Uri,
) : DownloadTask.DownloadListener2 {
    /**
     * The one uri is wrapped in a list because the result view takes a list.
     */
    private fun shareDownloadedFile(progressDialog: ProgressDialog, fragment: InstagramDownloaderFragment, uri: Uri) {
        progressDialog.dismiss()
        val uris = arrayListOf(uri)
        showPicturesResultList(fragment.requireActivity(), uris)
    }

    override fun onProgress(progress: Int) {
        progressDialog.setProgress(progress)
    }

    /**
     * requireActivity throws if the fragment has no activity.
     */
    override fun onError(error: Throwable) {
        progressDialog.dismiss()
        ToastUtils.showError(fragment.requireActivity(), error)
    }

    override fun onComplete(info: DownloadInfo) {
        val activity = fragment.activity
        // When the fragment is detached, activity is null and the result step is skipped.
        // Otherwise the result step is posted to the UI thread.
        activity?.runOnUiThread { shareDownloadedFile(progressDialog, fragment, uri) }
    }
}
