/*
 * Pairs a code and message with a WhoisDetail that may be null.
 */
package com.Belnofen.WoodenLetter.program.query.whoisquery

import androidx.annotation.Keep

@Keep
data class WhoisDetailResponse(
    val code: Int,
    val data: WhoisDetail?,
    val message: String
)
