/*
 * Sends the keywords, format, type and rhyme choices as query parameters to the hidden-poem
 * endpoint on the IO dispatcher. It returns the parsed list data in a Result, fails with the
 * model's message when unsuccessful and rethrows CancellationException.
 */
package com.Belnofen.WoodenLetter.services

import androidx.camera.core.impl.QueryUrlBuilder
import com.Belnofen.WoodenLetter.program.otherutils.cangtou.CangtoushiListData
import json.JsonUtils as JsonUtil
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun fetchHiddenPoem(
    word: String,
    num: String,
    type: String,
    yayuntype: String
) = withContext(ResponseUtils.IO_DISPATCHER) {
    val request = QueryUrlBuilder("https://uapi.appvendor.example/v2/app/hidden-poem", 1)
    request.addQueryParameter("keywords", word)
    request.addQueryParameter("format", num)
    request.addQueryParameter("type", type)
    request.addQueryParameter("rhyme", yayuntype)
    // The same CallbackInvoker wrapper as the word lookup, but given 0 as its second argument
    // instead of 1.
    val builderBlock =
        CallbackInvoker(
            request,
            0
        )
    runCatching {
        val call = ApiClient.buildCall(builderBlock)
        val model = JsonUtil.fromJson(ResponseUtils.executeAsString(call), CangtoushiListData::class.java)
        if (!UserRepositories.isSuccess(model)) {
            throw Exception(model.message)
        }
        model.data
    }.onFailure { if (it is CancellationException) throw it }
}
