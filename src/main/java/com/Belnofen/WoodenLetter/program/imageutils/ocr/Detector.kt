/*
 * Gathers image files and one listener, then start hands the files to an OcrImageProcessor and
 * turns its result, progress and error callbacks into OCRBatchCallback calls. The listener is read
 * each time a callback fires, so while it is null those calls are skipped.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import android.app.Activity
import java.io.File

/**
 * Runs OCR over the given image files through [OcrImageProcessor] and reports to an
 * [OCRBatchCallback]: Detector.create(activity).setFiles(file).setListener(callback).start().
 */
class Detector private constructor(private val activity: Activity) {
    private val files = ArrayList<File>()
    private var listener: OCRBatchCallback? = null

    fun setFiles(vararg images: File?): Detector {
        // Nulls are dropped, and repeated calls append to the same list.
        images.filterNotNullTo(files)
        return this
    }

    fun setListener(callback: OCRBatchCallback): Detector {
        listener = callback
        return this
    }

    fun start() {
        val processor = OcrImageProcessor(activity)
        processor.mImageFiles = files
        processor.callback = object : OcrBatchCallback {
            override fun onResult(results: ArrayList<*>?) {
                @Suppress("UNCHECKED_CAST")
                listener?.onResults(results as ArrayList<com.Belnofen.WoodenLetter.model.OCRDataModel.DataDTO?>?)
            }

            override fun onProgress(progress: Int) {
                // The progress value is used as an index into the processor's results; getOrNull
                // yields null when no result is stored at that index.
                listener?.onItemProcessed(progress, processor.results.getOrNull(progress))
            }

            override fun onError(message: String?) {
                // The error callback carries no image index, so -1 is reported.
                listener?.onError(-1, message)
            }
        }
        processor.startRecognition()
    }

    companion object {
        /** Files above this size (1 MiB) are scaled down before they are shown. */
        private const val LARGE_FILE_BYTES = 1024L * 1024L

        @JvmStatic
        fun create(activity: Activity) = Detector(activity)

        @JvmStatic
        fun isLargeFile(file: File) = file.length() > LARGE_FILE_BYTES
    }
}
