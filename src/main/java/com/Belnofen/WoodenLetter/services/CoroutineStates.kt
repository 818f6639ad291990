package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.VerseModel
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import java.io.File

/** Requests of the verse widget, the article abstract and the AI recognition screens. */
object CoroutineStates {
    suspend fun fetchVerse(): Result<VerseModel> = verseFetch()

    suspend fun fetchArticleAbstract(num: String?, text: String?) = com.Belnofen.WoodenLetter.services.fetchArticleAbstract(num, text)

    /** The bytes of [file], read on the IO dispatcher. */
    suspend fun readMemorialFile(file: File): Result<ByteArray> = withContext(ResponseUtils.IO_DISPATCHER) {
        runCatching { file.readBytes() }
    }

    /**
     * Sends [image] to the recognition service for the category [path] (for example "plant") with
     * the category [options] as JSON, and returns the service's JSON answer.
     */
    suspend fun readImage(image: ByteArray, path: String, options: String): Result<String> =
        withContext(ResponseUtils.IO_DISPATCHER) {
            runCatching {
                val call = ApiClient.buildCall { builder ->
                    builder.url("https://api.service.example/v2/app/vision/detect/$path")
                        .post(
                            FormBody.Builder()
                                .add("image", android.util.Base64.encodeToString(image, android.util.Base64.NO_WRAP))
                                .add("options", options)
                                .build()
                        )
                }
                ResponseUtils.executeAsString(call)
            }
        }
}
