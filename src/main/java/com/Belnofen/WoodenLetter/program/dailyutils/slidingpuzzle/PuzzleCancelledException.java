/*
 * Unchecked exception carrying one cancelled flag, set only at construction.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle;

public final class PuzzleCancelledException extends RuntimeException {
    final boolean cancelled;

    public PuzzleCancelledException(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
