/*
 * Runs the fallback upload for one file while holding the uploader's mutex, so uploads through
 * this type on the same uploader happen one at a time.
 */
package com.Belnofen.WoodenLetter.imagehosting

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class LockedUploadLambda(private val uploader: ImageUploader, private val file: File) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String =
        uploader.mutex.withLock { ImageUploader.uploadWithFallback(uploader, file) }
}
