/*
 * Runs the dialog's image saving on the IO dispatcher, then back in the caller's context closes
 * the progress dialog. It then either offers the saved images or shows the failure message as a
 * toast.
 */
package com.Belnofen.WoodenLetter.app.dialog

import com.Belnofen.WoodenLetter.services.ResponseUtils
import com.Belnofen.WoodenLetter.util.WoodUtils

import app.error.CommonUtils
import app.dispatch.DialogCallback

import kotlinx.coroutines.withContext

object ImagePreviewLoader {
    suspend fun load(
        progressDialog: DialogCallback,
        imageDialog: ImagePreviewDialog,
        dialog: LoadingDialog,
    ) {
        // Saving runs on the IO dispatcher; the outcome comes back as a Result.
        val result = withContext(ResponseUtils.IO_DISPATCHER) {
            saveImages(imageDialog, dialog)
        }
        // Dismissed before checking the outcome, so the dialog closes on success and failure
        // alike.
        progressDialog.dismiss()
        result.onSuccess {
            WoodUtils.showImagesSaved(imageDialog.activity, ArrayList(it))
        }
        result.exceptionOrNull()?.let {
            CommonUtils.showToastMessage(imageDialog.activity, it.message)
        }
    }
}
