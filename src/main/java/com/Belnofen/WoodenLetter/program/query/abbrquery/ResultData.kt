/*
 * Wraps a status code and message around an optional abbreviation Data.
 */
package com.Belnofen.WoodenLetter.program.query.abbrquery

import androidx.annotation.Keep

@Keep
data class ResultData(
    val code: Int,
    val data: Data?,
    val message: String
)
