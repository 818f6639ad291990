/*
 * Exception that carries a ProtractorError and uses its name as the IOException message.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

import java.io.IOException

class ProtractorException(val failure: ProtractorError, cause: Throwable?) : IOException(failure.name, cause)
