/*
 * Runs loadAiPhoto on the IO dispatcher and suspends the caller until the import and processing
 * finish.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun loadAiPhotoCoroutine(file: File, activity: AiPhotoActivity) {
    withContext(Dispatchers.IO) {
        activity.loadAiPhoto(file)
    }
}
