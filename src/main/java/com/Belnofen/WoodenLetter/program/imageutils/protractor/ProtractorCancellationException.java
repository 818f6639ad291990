/*
 * Distinct CancellationException subtype, so callers can recognise this cancellation by its type.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor;

import java.util.concurrent.CancellationException;

public final class ProtractorCancellationException extends CancellationException {
}
