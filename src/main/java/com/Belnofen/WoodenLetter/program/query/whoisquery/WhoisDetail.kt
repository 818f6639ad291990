/*
 * Holds a domain, its status and whois text, kept by @Keep.
 */
package com.Belnofen.WoodenLetter.program.query.whoisquery

import androidx.annotation.Keep

@Keep
data class WhoisDetail(
    val domain: String,
    val status: String,
    val whois: String
)
