package com.Belnofen.WoodenLetter.imagehosting

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

/**
 * The image hosts that ImageUploader tries in declaration order: each takes files up to maxSize
 * bytes as a multipart "file" field and answers JSON whose "url" is the hosted image's link.
 */
enum class UploadService(private val endpoint: String, val maxSize: Long) {
    IMAGE_HOST("https://images.example/api/upload", 10L * 1024 * 1024);

    fun buildRequest(file: File): Request {
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
            .build()
        return Request.Builder().url(endpoint).post(body).build()
    }

    /** The link from the host's answer, or null when it gives none. */
    fun parseUrl(body: String): String? = JSONObject(body).optString("url").takeIf { it.isNotBlank() }
}
