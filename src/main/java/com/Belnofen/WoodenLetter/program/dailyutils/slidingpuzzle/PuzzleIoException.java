/*
 * IOException subtype that the store and session cache handle apart from other read errors.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle;

import java.io.IOException;

public final class PuzzleIoException extends IOException {
    public PuzzleIoException(String message) {
        super(message);
    }
}
