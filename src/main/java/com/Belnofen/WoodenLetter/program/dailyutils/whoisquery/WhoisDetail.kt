/*
 * Holds a domain, its current status text and the raw whois server output, all as plain strings.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whoisquery

import androidx.annotation.Keep

@Keep
data class WhoisDetail(
    /**
     * 当前查询的域名
     */
    val domain: String,

    /**
     * 域名当前状态
     */
    val status: String,

    /**
     * Whois 服务器返回的原始信息
     */
    val whois: String
)
