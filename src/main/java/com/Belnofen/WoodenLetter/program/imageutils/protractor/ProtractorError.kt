package com.Belnofen.WoodenLetter.program.imageutils.protractor

/** Why a protractor operation failed: the image could not be read, a file not written, or memory ran out. */
enum class ProtractorError { IMAGE, WRITE, LIMIT }
