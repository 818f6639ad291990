/*
 * Holds one abbreviation and its explanation as a plain value pair.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.abbrquery

import androidx.annotation.Keep

@Keep
data class Data(
    /**
     * 缩写
     */
    val abbr: String,

    /**
     * 释义
     */
    val explain: String
)
