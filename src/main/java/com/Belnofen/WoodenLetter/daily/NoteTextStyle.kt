/*
 * Wraps one nullable stored string value with data-class equality and copying.
 */
package com.Belnofen.WoodenLetter.daily

data class NoteTextStyle(
    val storedValue: String?
)
