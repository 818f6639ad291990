/*
 * Argument error whose fixed message reports that a saved filter's name already exists.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

public final class DuplicateFilterNameException extends IllegalArgumentException {
    public DuplicateFilterNameException() {
        super("A saved filter with this name already exists");
    }
}
