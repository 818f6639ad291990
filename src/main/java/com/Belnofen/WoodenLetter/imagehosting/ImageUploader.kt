/*
 * Uploads an image file to each UploadService in declaration order until one returns a link that
 * answers as an image, and returns that link. The rejectedServices set lives as long as the
 * uploader, so a service that failed for one file is skipped for later files too. The mutex lets
 * callers run uploads on a shared uploader one at a time.
 */
package com.Belnofen.WoodenLetter.imagehosting

import java.io.File
import java.io.IOException
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import com.Belnofen.WoodenLetter.services.sync.awaitResponse as await
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException

class ImageUploader(private val client: OkHttpClient) {
    /**
     * Insertion-ordered and not thread-safe, and the shown code only adds to it.
     */
    private val rejectedServices: MutableSet<UploadService> = LinkedHashSet()
    internal val mutex: Mutex = Mutex()

    companion object {
        internal suspend fun uploadWithFallback(uploader: ImageUploader, file: File): String {
            val rejectedServices = uploader.rejectedServices
            coroutineContext.ensureActive()
            // Stops before any network call when the file is missing, unreadable or zero-length,
            // and attaches no cause.
            if (!file.isFile || !file.canRead() || file.length() == 0L) throw ImageHostingException("Image file is missing, empty, or unreadable", null)
            var lastFailure: Throwable? = null
            UploadService.values().forEach { service ->
                coroutineContext.ensureActive()
                // Skips rejected services and services whose maxSize is below the file length; for
                // example, a 6,000,000-byte file skips a service with maxSize 5,000,000.
                if (service in rejectedServices || file.length() > service.maxSize) return@forEach
                try {
                    val url = uploader.client.newCall(service.buildRequest(file)).await().use { response ->
                        if (!response.isSuccessful) {
                            // A 400, 413, 415 or 422 counts against this file only, so the service
                            // stays usable; any other failure code rejects it.
                            if (response.code !in listOf(400, 413, 415, 422)) rejectedServices += service
                            lastFailure = IOException("${service.name} rejected upload: HTTP ${response.code}")
                            return@use null
                        }
                        service.parseUrl(response.body?.string().orEmpty())
                    }
                    if (url != null) {
                        if (uploader.isImageUrl(url)) return url
                        rejectedServices += service
                        lastFailure = IOException("${service.name} returned an inaccessible image link")
                    }else if (lastFailure == null){
                        lastFailure = IOException("${service.name} returned an invalid upload response")
                    }
                } catch (error: IOException) {
                    rejectedServices += service
                    lastFailure = error
                } catch (error: JSONException) {
                    rejectedServices += service
                    lastFailure = error
                }
            }
            // Checks for cancellation first, so it is reported instead of the generic failure.
            coroutineContext.ensureActive()
            throw ImageHostingException("No image hosting service could upload this image", lastFailure)
        }
    }

    /**
     * Asks for only the first byte; any 2xx status with an image/ Content-Type counts as a valid
     * image link.
     */
    private suspend fun isImageUrl(url: String): Boolean{
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", "Mozilla/5.0 (Android; Mobile)")
            .header("Accept", "image/*")
            .header("Range", "bytes=0-0")
            .build()
        val call = client.newCall(request).apply {
            // Limits this whole call to 15 seconds, whatever the client's default call timeout is.
            timeout().timeout(15, TimeUnit.SECONDS)
        }
        return call.await().use { response->
            response.isSuccessful && response.header("Content-Type").orEmpty().startsWith("image/", ignoreCase = true)
        }
    }
}
