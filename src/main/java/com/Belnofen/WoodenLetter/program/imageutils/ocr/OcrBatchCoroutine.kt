/*
 * Suspending entry point that runs batch recognition by passing ocrRecognizer to
 * OcrImageProcessor.processImages.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

//批量扫描线程
suspend fun ocrBatchCoroutine(ocrRecognizer: OcrImageProcessor) {
    OcrImageProcessor.processImages(ocrRecognizer)
}
