package com.Belnofen.WoodenLetter.program.imageutils.ocr

/** A point of the OCR overlay, in overlay pixels. */
class Point2D(@JvmField val x: Double, @JvmField val y: Double)
