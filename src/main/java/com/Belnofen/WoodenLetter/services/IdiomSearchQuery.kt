/*
 * Searches idioms page by page, sending the filter word, page, page size and the same-pinyin flag
 * as query parameters, and returns the data part of the parsed list result.
 */
package com.Belnofen.WoodenLetter.services

import androidx.camera.core.impl.QueryUrlBuilder
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.IdiomListResult
import json.JsonUtils as JsonMapper
import java.util.concurrent.CancellationException

suspend fun idiomSearchQuery(
    word: String,
    page: String,
    pageSize: String,
    samePinyin: Boolean
): Result<IdiomListResult.DataDTO> {
    val url = QueryUrlBuilder("https://api.host.example/app/idiom/search", 1).apply {
        addQueryParameter("filter", word)
        addQueryParameter("page", page)
        addQueryParameter("pageSize", pageSize)
        // The flag goes out as the text true or false.
        addQueryParameter("samepinyin", samePinyin.toString())
    }.build()
    return runCatching {
        val call = ApiClient.buildCall(ApiRequestActionHandler(url, 15))
        val response = ResponseUtils.executeAsString(call)
        val parsed = JsonMapper.fromJson(response, IdiomListResult::class.java)
        // As in the detail lookup, a failure carries the search word as its message rather than
        // the server's error.
        if (!AccountRepository.ResponseValidator.isValid(parsed)) throw Exception(word)
        parsed.data
    }.onFailure { if (it is CancellationException) throw it }
}
