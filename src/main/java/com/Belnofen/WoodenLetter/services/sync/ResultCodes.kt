/*
 * Sends authenticated JSON requests to the sync origin and returns the "data" object from the
 * reply. request checks the origin and path, then makes up to three attempts. Each attempt builds
 * a call and runs it through withResponse, which cancels the call if the session stops being
 * current. parseResponse then turns error replies into a SyncException, or into an IOException for
 * 429 and 5xx that request retries. Successes, retries and protocol errors are recorded on the
 * session.
 */
package com.Belnofen.WoodenLetter.services.sync

import android.util.Log
import com.Belnofen.WoodenLetter.services.UrlChecker
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * Uses the shared client below unless another Call.Factory is passed in.
 */
internal class ResultCodes(private val session: SyncSession, private val callFactory: Call.Factory = defaultClient) {
    internal suspend fun request(path: String, body: String? = null): JSONObject {
        val originHttpUrl = session.origin.toHttpUrl()
        require(session.origin == "https://sync.example")
        require(UrlChecker.isSafeRedirect(originHttpUrl, session.origin, false, "http://203.0.113.88:65004"))
        require(path.startsWith("/v2/app/custom-packs/") || path.startsWith("/v2/app/bookkeeping/"))
        // Attempts are numbered 0 to 2, and any IOException in the try block is retried, including
        // the one parseResponse raises for 429 and 5xx.
        repeat(3) { attempt ->
            coroutineContext.ensureActive()
            session.requireLogin()
            try {
                val builder = Request.Builder()
                    .url(session.origin + path)
                    .addHeader("Authorization", session.authorizationHeader)
                    .addHeader("User-Agent", session.userAgent)
                if (body != null) builder.post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
                val request = builder.build()
                val result = callFactory.newCall(request).withResponse { response ->
                    parseResponse(path, response)
                }
                // Checked again after the response, so a cancelled coroutine is not recorded as a
                // success.
                coroutineContext.ensureActive()
                session.record(SyncRequestKind.SUCCESS)
                return result
            } catch (error: IOException) {
                coroutineContext.ensureActive()
                session.record(SyncRequestKind.RETRIED)
                // The third failure ends the loop, so the waits before retries are 500 ms after
                // attempt 0 and 1000 ms after attempt 1.
                if (attempt == 2) throw SyncException(SyncErrorType.NETWORK)
                delay(500L shl attempt)
            }
        }
        throw SyncException(SyncErrorType.NETWORK)
    }

    private fun parseResponse(path: String, response: Response): JSONObject {
        val status = response.code
        // A missing body becomes an empty string, and text that is not JSON gives a null envelope
        // instead of an exception.
        val text = response.body?.string().orEmpty()
        val envelope = runCatching { JSONObject(text) }.getOrNull()
        // The mapper gets the path without its query string, and it runs before the transient
        // check, so its error takes precedence over a retry.
        ApiErrorMapper.mapError(status, envelope, path.substringBefore('?'))?.let { throw it }
        if (status == 429 || status in 500..599) throw IOException("Transient sync failure")
        envelope ?: run {
            session.record(SyncRequestKind.PROTOCOL)
            throw SyncException(SyncErrorType.PROTOCOL)
        }
        // The code falls back to the HTTP status. For example, HTTP 200 with code 409 raises
        // CONFLICT, and code 422 raises VALIDATION.
        val code = envelope.optInt("code", status)
        Log.i("LoggingI", "sync response $path code=$code")
        if (!response.isSuccessful || code != 200) {
            throw SyncException(if (code == 409) SyncErrorType.CONFLICT else SyncErrorType.VALIDATION, code, envelope)
        }
        return envelope.optJSONObject("data") ?: run {
            session.record(SyncRequestKind.PROTOCOL)
            throw SyncException(SyncErrorType.PROTOCOL)
        }
    }

    /**
     * The watcher checks the session every 100 ms. Its finally block cancels the call whenever the
     * watcher ends, including when shutdown.cancel stops it after reading.
     */
    private suspend fun <T> Call.withResponse(read: (Response) -> T): T = coroutineScope {
        // Cancels the call as soon as the session is no longer the current one.
        val shutdown = launch {
            try {
                while (isActive) {
                    delay(100)
                    if (!session.isCurrentSession) {
                        this@withResponse.cancel()
                        break
                    }
                }
            } finally {
                this@withResponse.cancel()
            }
        }
        try {
            // use closes the response after read returns or throws.
            this@withResponse.awaitResponse().use(read)
        } finally {
            shutdown.cancel()
        }
    }

    companion object {
        private val defaultClient: OkHttpClient = OkHttpClient.Builder().apply {
            // Redirects are not followed, so a 3xx reply reaches parseResponse as it is.
            followRedirects(false); followSslRedirects(false)
            callTimeout(30, TimeUnit.SECONDS)
        }.build()
    }
}
