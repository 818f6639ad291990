package com.Belnofen.WoodenLetter.ui.web

import cipher.StringCipher
import o0O0o0o.BlankChecks
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object CookieMatcher {
    /**
     * True when both URLs are HTTPS on the same allowed host and port, the first
     * has the expected path prefix, the second the expected path end, and neither
     * carries credentials.
     */
    fun isSameCookie(url: String?, domain: String?, disabled: Boolean): Boolean {
        if (disabled || url == null) return false

        val currentUrl = url.toHttpUrlOrNull() ?: return false
        val currentHost = currentUrl.host
        val cookieUrl = domain?.toHttpUrlOrNull() ?: return false

        return currentUrl.isHttps && cookieUrl.isHttps &&
                (currentHost == StringCipher.decrypt(byteArrayOf(), byteArrayOf()) ||
                        currentHost.endsWith(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))) &&
                currentHost == cookieUrl.host &&
                currentUrl.port == cookieUrl.port &&
                currentUrl.encodedPath.startsWith(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), false) &&
                BlankChecks.trimEnd(cookieUrl.encodedPath, '/') == StringCipher.decrypt(byteArrayOf(), byteArrayOf()) &&
                currentUrl.username.isEmpty() && currentUrl.password.isEmpty() &&
                cookieUrl.username.isEmpty() && cookieUrl.password.isEmpty()
    }
}
