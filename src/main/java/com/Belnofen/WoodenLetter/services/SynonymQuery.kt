/*
 * Looks up synonyms or antonyms of a word and returns the entries found, using an empty list when
 * the response has no data.
 */
package com.Belnofen.WoodenLetter.services

import androidx.camera.core.impl.QueryUrlBuilder
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.SynonymDataModel
import json.JsonUtils as JsonMapper
import java.util.concurrent.CancellationException

/** The words that a synonym or antonym lookup finds. */
typealias SynonymResult = List<SynonymDataModel.DataDTO>

suspend fun synonymQuery(
    word: String,
    type: Boolean
): Result<SynonymResult> {
    val url = QueryUrlBuilder("https://api.host.example/v2/app/synonyms-antonyms", 1).apply {
        addQueryParameter("words", word)
        // true is sent as type 1 and false as type 2.
        addQueryParameter("type", if (type) "1" else "2")
    }.build()
    return runCatching {
        val call = ApiClient.buildCall(ApiRequestActionHandler(url, 19))
        val response = ResponseUtils.executeAsString(call)
        val parsed = JsonMapper.fromJson(response, SynonymDataModel::class.java)
        // An invalid response fails with the server's errorMsg as its message.
        if (!AccountRepository.ResponseValidator.isValid(parsed)) throw Exception(parsed.errorMsg)
        // Null data yields an empty list, so a valid response with no matches is still a success.
        parsed.data.orEmpty()
    }.onFailure { if (it is CancellationException) throw it }
}
