/*
 * Passes bytes to the fragment's saveData only while the fragment is attached, substituting
 * application/octet-stream for a blank mimetype.
 */
package com.Belnofen.WoodenLetter.ui.web

internal class SaveDataSuspendLambda(private val fragment: WebFragment, private val data: ByteArray, private val mimetype: String, private val filename: String) {
    suspend operator fun invoke() {
        if (fragment.isAdded) fragment.saveData(data, mimetype.ifBlank { "application/octet-stream" }, filename)
    }
}
