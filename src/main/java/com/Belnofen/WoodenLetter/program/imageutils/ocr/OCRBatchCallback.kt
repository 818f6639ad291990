package com.Belnofen.WoodenLetter.program.imageutils.ocr

import com.Belnofen.WoodenLetter.model.OCRDataModel

/** Told about an OCR run over one or more images. */
interface OCRBatchCallback {
    /** The results of all images, in order; called once at the end. */
    fun onResults(resultModels: ArrayList<OCRDataModel.DataDTO?>?)

    /** The run failed at image index (-1 when no image was read yet). */
    fun onError(index: Int, msg: String?)

    /** Image index has been read. */
    fun onItemProcessed(index: Int, resultModel: OCRDataModel.DataDTO?)
}
