/*
 * Uploads one image file on the IO dispatcher through ImageUploader.uploadWithFallback with the
 * view model's image hosting client; ImageUploadCoroutine casts the untyped result.
 */
package com.Belnofen.WoodenLetter.activitys.about

import com.Belnofen.WoodenLetter.imagehosting.ImageUploader
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageUploadContinuation(private val viewModel: OpenLicenseViewModel) {
    suspend operator fun invoke(file: File): Any {
        val imageUploader = ImageUploader(viewModel.imageHosting.client)
        return withContext(Dispatchers.IO) { ImageUploader.uploadWithFallback(imageUploader, file) }
    }
}
