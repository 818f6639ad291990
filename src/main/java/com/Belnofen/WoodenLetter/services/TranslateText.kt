/*
 * Translates q from one language to another on the IO dispatcher and returns the whole parsed
 * model, or a failure.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.TranslateResultModel
import json.JsonUtils as JsonMapper
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun translateText(
    from: String,
    to: String,
    q: String
): Result<Any?> {
    val ms = ApiRequestAction(from, 3, to, q)

    return withContext(ResponseUtils.IO_DISPATCHER) {
        val result = runCatching {
            val call = ApiClient.buildCall(ms)
            val v = JsonMapper.fromJson(ResponseUtils.executeAsString(call), TranslateResultModel::class.java)
            // A non-success status turns into a failure with the server message.
            if (!UserRepositories.isSuccess(v)) throw Exception(v.message)
            v
        }.onFailure { if (it is CancellationException) throw it }
        result
    }
}
