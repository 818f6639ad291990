/*
 * Holds one detection request (target image file, mode number and result callback) and, when
 * runDetect is called, hands itself to uploadDetect on the main dispatcher. CATEGORIES lists the
 * recognition category keys.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoDetector {

    public var callback: DetectMarker? = null
    var imageFile: File? = null
    var mode = 0

    suspend fun runDetect() {
        // The caller's dispatcher does not matter, because withContext always switches to
        // Dispatchers.Main before uploadDetect receives this detector.
        withContext(Dispatchers.Main) { uploadDetect(this@PhotoDetector) }
    }

    companion object {
        val CATEGORIES = arrayOf(
            "advanced_general",
            "plant",
            "animal",
            "dishs",
            "landmark",
            "currency",
            "ingredient",
        )
    }
}
