/*
 * Pairs a status code and a message with an optional Data result, where data may be null.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.abbrquery

import androidx.annotation.Keep

@Keep
data class ResultData(
    /**
     * 返回状态代码
     */
    val code: Int,

    /**
     * 返回数据
     */
    val data: Data?,

    /**
     * 当前状态说明
     */
    val message: String
)
