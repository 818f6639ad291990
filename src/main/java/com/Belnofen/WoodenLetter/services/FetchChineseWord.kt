/*
 * Looks up a word at the chinese-word endpoint on the IO dispatcher and returns its data in a
 * Result. CancellationException is rethrown rather than wrapped.
 */
package com.Belnofen.WoodenLetter.services

import androidx.camera.core.impl.QueryUrlBuilder
import com.Belnofen.WoodenLetter.model.ChineseWordModel
import json.JsonUtils as JsonUtil
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun fetchChineseWord(word: String?) = withContext(ResponseUtils.IO_DISPATCHER) {
    val request = QueryUrlBuilder("https://uapi.appvendor.example/app/chinese-word", 1)
    request.addQueryParameter("word", word)
    val builderBlock = CallbackInvoker(request, 1)
    runCatching {
        val call = ApiClient.buildCall(builderBlock)
        val model = JsonUtil.fromJson(ResponseUtils.executeAsString(call), ChineseWordModel::class.java)
        // Missing data counts as a failure even when the model reports success, and the error then
        // carries errorMsg rather than message.
        if (!UserRepositories.isSuccess(model) || model.data == null) {
            throw Exception(model.errorMsg)
        }
        model.data
    }.onFailure { if (it is CancellationException) throw it }
}
