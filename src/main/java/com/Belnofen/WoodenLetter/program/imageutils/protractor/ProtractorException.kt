package com.Belnofen.WoodenLetter.program.imageutils.protractor

import java.io.IOException

/**
 * The message is the failure's name; the failure itself stays available on the exception.
 */
class ProtractorException(val failure: ProtractorFailure, cause: Throwable?) : IOException(failure.name, cause)
