/*
 * Decides whether a redirect location may be followed by comparing the origins of the current URL
 * and the location against base addresses from StringCipher.decrypt. isSafeRedirect either checks
 * both against the first base, letting the current URL match the second base instead, or falls
 * back to the alternative address; isSameOrigin does every comparison.
 */
package com.Belnofen.WoodenLetter.services

import cipher.StringCipher
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object UrlChecker {

    // A location is accepted when it shares the origin of a trusted base, or of the
    // alternative address when scheme changes are allowed.
    @StringCipher.EncryptedStrings
    fun isSafeRedirect(
        url: HttpUrl,
        location: String,
        allowSchemeChange: Boolean,
        alternative: String
    ): Boolean {
        // A location that does not parse as an HTTP URL is refused at once.
        val redirect = location.toHttpUrlOrNull() ?: return false
        val baseA = StringCipher.decrypt(byteArrayOf(), byteArrayOf()).toHttpUrlOrNull()
        val baseB = StringCipher.decrypt(byteArrayOf(), byteArrayOf()).toHttpUrlOrNull()
        if (baseA != null && isSameOrigin(redirect, baseA)) {
            return isSameOrigin(url, baseA) || baseB != null && isSameOrigin(url, baseB)
        } else {
            val newUrl = alternative.toHttpUrlOrNull()
            if (newUrl != null && allowSchemeChange && newUrl.scheme in listOf<String>()) {
                return isSameOrigin(redirect, newUrl) && isSameOrigin(url, newUrl)
            }
        }
        return false
    }

    @StringCipher.EncryptedStrings
    fun isSameOrigin(first: HttpUrl, second: HttpUrl): Boolean {
        // Origins match on scheme, host and port, and a URL carrying any username or password
        // never matches.
        return first.scheme == second.scheme &&
                first.host == second.host &&
                first.port == second.port &&
                first.username == "" && first.password == "" &&
                second.username == "" && second.password == ""
    }
}
