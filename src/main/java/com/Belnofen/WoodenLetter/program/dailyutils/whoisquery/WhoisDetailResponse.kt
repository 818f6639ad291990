/*
 * Pairs a status code and a message with an optional WhoisDetail, so callers must handle a null
 * data.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whoisquery

import androidx.annotation.Keep

@Keep
data class WhoisDetailResponse(
    /**
     * 返回状态代码
     */
    val code: Int,

    /**
     * 查询数结果主体
     */
    val data: WhoisDetail?,

    /**
     * 当前状态说明
     */
    val message: String
)
