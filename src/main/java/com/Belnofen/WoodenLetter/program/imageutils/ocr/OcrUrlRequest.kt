/*
 * Sends an image URL and the chosen OCR language to the server on ResponseUtils.IO_DISPATCHER and
 * returns the recognised data wrapped in a Result. Network errors, a missing body, parse errors
 * and a response code other than 200 all end up as a failure in that Result instead of
 * propagating.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import androidx.camera.core.impl.o000O00O_2
import com.Belnofen.WoodenLetter.activitys.user.LambdaDispatcher
import com.Belnofen.WoodenLetter.model.OCRDataModel
import com.Belnofen.WoodenLetter.services.ApiClient
import com.Belnofen.WoodenLetter.services.HttpClientFactory
import com.Belnofen.WoodenLetter.services.ResponseUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import app.net.codec.DataHolder
import app.math.PremiumConfigHelper
import kotlinx.coroutines.withContext

internal suspend fun OcrUrlRequest(url: String) = withContext(ResponseUtils.IO_DISPATCHER) {
    runCatching {
        HttpClientFactory.getClient()
        val languageCodes = o000O00O_2.getInstance().items
        // The "ocr_language" preference defaults to index 1. A stored index outside the list
        // throws.
        val languageType = languageCodes[SettingsStore.getInstance().prefs.getInt("ocr_language", 1)] as String

        val params = DataHolder(0).apply {
            addParam("languageType", languageType)
            addParam("image", url)
        }

        val requestAction = LambdaDispatcher(28, params)
        val response = ApiClient.buildCall(requestAction).execute()
        (response.body ?: throw Exception("request failed.")).run {
            // The body is read into a string and closed before parsing, so the connection is
            // released even if parsing or the code check throws.
            val body = string()
            close()
            PremiumConfigHelper.fromJson(body, OCRDataModel::class.java).let {
                // Only code 200 yields data, and any other code turns the server's message into
                // the failure.
                if (it.code == 200) it.data else run { throw Exception(it.message) }
            }
        }
    }
}
