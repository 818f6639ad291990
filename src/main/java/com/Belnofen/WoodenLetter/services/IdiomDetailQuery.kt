/*
 * Looks up one idiom's detail by building a query URL, fetching the response as text and parsing
 * it into IdiomDetailModel, returning only its data part.
 */
package com.Belnofen.WoodenLetter.services

import androidx.camera.core.impl.QueryUrlBuilder
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.IdiomDetailModel
import json.JsonUtils as JsonMapper
import java.util.concurrent.CancellationException

suspend fun idiomDetailQuery(
    word: String,
): Result<IdiomDetailModel.DataDTO> {
    val url = QueryUrlBuilder("https://api.host.example/app/idiom/detail", 1).apply {
        addQueryParameter("idiom", word)
    }.build()
    return runCatching {
        val call = ApiClient.buildCall(ApiRequestActionHandler(url, 16))
        val response = ResponseUtils.executeAsString(call)
        val parsed = JsonMapper.fromJson(response, IdiomDetailModel::class.java)
        // An invalid response fails with the looked-up word as the message, not the server's
        // error.
        if (!AccountRepository.ResponseValidator.isValid(parsed)) throw Exception(word)
        parsed.data
    }.onFailure { if (it is CancellationException) throw it }
}
