/*
 * Unchecked argument error for bookkeeping code, carrying only a message.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

public final class BookkeepingArgumentException extends IllegalArgumentException {
    public BookkeepingArgumentException(String message) {
        super(message);
    }
}
