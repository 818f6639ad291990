/*
 * Relays batch OCR outcomes to the OCR activity: results and errors become UI-thread runnables,
 * and errors also raise a long toast.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import android.content.Context
import android.widget.Toast
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable
import com.Belnofen.WoodenLetter.program.imageutils.argon.UiTaskRunnable
import com.Belnofen.WoodenLetter.util.ThreadUtil
import handlers.HandlerFactory
import toast.ToastRunnable

class OcrResultCallback(private val activity: OCRActivity) : OcrBatchCallback {

    /**
     * Progress reports are ignored.
     */
    override fun onProgress(total: Int) {
    }

    override fun onResult(structured: ArrayList<String>) {
        // runOnUiThread runs the runnable at once on the UI thread and queues it from any other
        // thread.
        activity.activity.runOnUiThread(UiTaskRunnable(structured, 4, activity))
    }

    override fun onError(message: String) {
        activity.activity.runOnUiThread(ImageTaskRunnable(6, activity))
        val context: Context = activity.activity
        // Toasts must be shown from the main thread
        if (!ThreadUtil.isMainThread()) {
            // The message is passed to ToastRunnable on the main looper, and the return keeps the
            // direct Toast below off background threads.
            HandlerFactory.create(context.mainLooper).post(ToastRunnable(context, 1, message))
            return
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
