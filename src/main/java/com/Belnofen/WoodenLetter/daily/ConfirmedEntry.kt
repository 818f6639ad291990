package com.Belnofen.WoodenLetter.daily

/** A pending value with the result it is waiting for and the counter of its last change. */
data class ConfirmedEntry(val confirmedValue: Any?, val confirmedResult: Boolean, val updateCounter: Long)
