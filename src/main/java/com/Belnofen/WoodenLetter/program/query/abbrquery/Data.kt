/*
 * Holds one abbreviation and its explanation; @Keep stops shrinking from removing it.
 */
package com.Belnofen.WoodenLetter.program.query.abbrquery

import androidx.annotation.Keep

@Keep
data class Data(
    val abbr: String,
    val explain: String
)
