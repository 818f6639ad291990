/*
 * Passes a temporary image file to the OCR activity's imageSelected with the flag set to true.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import java.io.File

class TempFileProcessor(private val activity: OCRActivity, private val tempFile: File) {

    fun process() {
        activity.imageSelected(tempFile, true)
    }
}
