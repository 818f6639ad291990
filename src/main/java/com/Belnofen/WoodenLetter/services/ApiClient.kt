/*
 * Builds OkHttp clients and authenticated calls for the API. Each read of `timeoutClient` makes a
 * fresh builder with 30-second connect, read and write timeouts, a 60-second limit per call and
 * redirects turned off. `client` adds AuthInterceptor to that builder, while `clientWithProxy`
 * sets a cookie jar instead. `buildCall` tags the request with a Session, adds auth and locale
 * headers and lets the caller finish the builder. It throws CancellationException if the session
 * is not current before or after the build.
 */
package com.Belnofen.WoodenLetter.services

import app.auth.AuthInterceptor
import app.auth.Session
import app.log.AppUtils
import app.util.CompatUtils
import cipher.StringCipher
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

object ApiClient {
    /** Where blocking work runs off the main thread. */
    val dispatcher: kotlinx.coroutines.CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.IO

    private val timeoutClient: OkHttpClient.Builder
        get() {
            val builder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            builder.connectTimeout(30L, unit)
            builder.readTimeout(30L, unit)
            builder.writeTimeout(30L, unit)
            builder.callTimeout(60L, unit)
            builder.followRedirects(false)
            builder.followSslRedirects(false)
            return builder
        }

    /**
     * A new OkHttpClient is built on every read, so callers share no instance through this
     * property.
     */
    val client: OkHttpClient
        get() {
            val builder = timeoutClient
            builder.addInterceptor(AuthInterceptor())
            return builder.build()
        }

    @StringCipher.ObfuscatedName
    fun clientWithProxy(proxy: okhttp3.CookieJar): OkHttpClient {
        val baseClient = timeoutClient
        baseClient.cookieJar(proxy)
        return baseClient.build()
    }

    @StringCipher.ObfuscatedName
    fun buildCall(builderBlock: (Request.Builder) -> Any?): Call {
        val session = Session.create()
        if (!session.isCurrent()) {
            throw CancellationException(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
        }

        val application = WoodApplication.instance
        val locale = CompatUtils.getAppLocale(AppUtils.getContext())
        // The second header holds the app locale as language-country, for example en-US.
        val builder = Request.Builder()
            .tag(session)
            .addHeader(
                StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                StringCipher.decrypt(byteArrayOf(), byteArrayOf()) +
                        ClipboardUtil.getAuthPart(AppUtils.getContext()) +
                        StringCipher.decrypt(byteArrayOf(), byteArrayOf()) +
                        ClipboardUtil.getAuthSuffix(AppUtils.getContext())
            )
            .addHeader(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), "${locale.language}-${locale.country}")
        builderBlock(builder)

        val request = builder.build()
        // Checked again after the caller's builderBlock has run, so no call is returned for a
        // session that stopped being current in the meantime.
        if (!session.isCurrent()) {
            throw CancellationException(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
        }

        return client.newCall(request)
    }
}
