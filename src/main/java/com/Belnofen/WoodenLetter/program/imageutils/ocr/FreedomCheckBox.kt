package com.Belnofen.WoodenLetter.program.imageutils.ocr

/** The OCR screen's word box ([OcrOverlayView]) under the name the OCR screens use. */
typealias FreedomCheckBox = OcrOverlayView
