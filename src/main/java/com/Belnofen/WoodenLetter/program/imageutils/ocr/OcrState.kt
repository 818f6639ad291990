package com.Belnofen.WoodenLetter.program.imageutils.ocr

/** View states of the OCR screen, numbered as OCRActivity.setViewState takes them. */
object OcrState {
    /** The recognised words are shown. */
    const val SUCCESS = 2

    /** Recognition failed. */
    const val FAILURE = 3
}
