/*
 * Builds account data for web pages: a JSON string holding the uid and stored token, or a script
 * string embedding the URL, domain, token and uid. Both return null unless isAllowedUrl passes,
 * which combines the scheme and host check of isSecureHost with login state and a non-blank stored
 * value. Methods reading AccountCache lock on that object.
 */
package com.Belnofen.WoodenLetter.ui.web

import android.net.Uri
import cipher.StringCipher
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.services.SettingsStore
import org.json.JSONException
import org.json.JSONObject

object WebAccessHelper {

    /** The helper itself, for callers that read it as a held instance. */
    val instance: WebAccessHelper get() = this

    /**
     * Returns null when the URL is not allowed or the stored value is blank; otherwise two keys
     * carry the uid and the token.
     */
    @Throws(JSONException::class)
    fun getUserInfoJson(url: String): String? = synchronized(AccountCache) {
        if (!isAllowedUrl(url)) return@synchronized null
        SettingsStore.getStoredValue()?.takeIf { it.isNotBlank() }?.let { token ->
            JSONObject()
                .put(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), AccountCache.getUid())
                .put(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), token).toString()
        }
    }

    fun buildCookieScript(url: String?, name: String?): String? = synchronized(AccountCache) {
        // Passing false as disabled leaves the decision to the URL pair; name is used as the
        // second URL.
        if (!CookieMatcher.isSameCookie(url, name, false)) return@synchronized null
        val url2 = url ?: return@synchronized null
        if (!isAllowedUrl(url2)) return@synchronized null

        val parsed = Uri.parse(url2)
        // Lowercased so the domain string does not depend on the URL's host case.
        val host = parsed.host?.lowercase() ?: return@synchronized null
        // Non-default ports are kept in the domain passed to the script
        val domain = if (parsed.port > 0 && parsed.port != 443) "${host}:${parsed.port}" else host

        SettingsStore.getStoredValue()?.takeIf { it.isNotBlank() }?.let { token ->
            val uid = AccountCache.getUid()
            (
                StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + JSONObject.quote(url2) +
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + JSONObject.quote(domain) +
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + JSONObject.quote(token) +
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + uid +
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            ).trimIndent()
        }
    }

    fun isAllowedUrl(url: String): Boolean = synchronized(AccountCache) {
        // Comparing with true makes a null stored value count as not allowed.
        isSecureHost(url) && AccountCache.isLoggedIn() && SettingsStore.getStoredValue()?.isNotBlank() == true
    }

    /**
     * Takes no lock; scheme and host are lowercased before comparing.
     */
    fun isSecureHost(url: String): Boolean {
        val parsed = Uri.parse(url)
        val host = parsed.host?.lowercase() ?: return false
        val scheme = parsed.scheme?.lowercase()
        return scheme == StringCipher.decrypt(byteArrayOf(), byteArrayOf()) &&
            (host == StringCipher.decrypt(byteArrayOf(), byteArrayOf()) ||
                host.endsWith(StringCipher.decrypt(byteArrayOf(), byteArrayOf())))
    }
}
