/*
 * Unchecked state error for bookkeeping code, carrying only a message.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

public final class BookkeepingStateException extends IllegalStateException {
    public BookkeepingStateException(String message) {
        super(message);
    }
}
