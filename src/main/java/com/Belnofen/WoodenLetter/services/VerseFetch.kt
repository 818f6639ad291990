/*
 * Fetches a verse with a plain GET and returns the whole parsed model as a Result, without
 * checking any code in the reply.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.VerseModel
import okhttp3.Request
import util.GsonHelper

suspend fun verseFetch(): Result<VerseModel> {
    val client = ApiClient2.getClient()
    val url = "https://api.service.example/misc/verse"
    val request = Request.Builder().url(url).get().build()
    val call = client.newCall(request)
    // Network and parsing errors become a failed Result.
    return runCatching {
        GsonHelper.fromJson(ResponseUtils.executeAsString(call), VerseModel::class.java)
    }
}
