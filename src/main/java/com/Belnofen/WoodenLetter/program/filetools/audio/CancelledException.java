/*
 * Unchecked cancellation thrown by CancellationChecker to abort work.
 */
package com.Belnofen.WoodenLetter.program.filetools.audio;

import java.util.concurrent.CancellationException;

public final class CancelledException extends CancellationException {
}
