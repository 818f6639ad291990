/*
 * Fetches media info for the given url on the IO dispatcher and returns only the model's data
 * field, or a failure.
 */
package com.Belnofen.WoodenLetter.services

import cn.lanrofen.databinding.model.InsMediaInfoModel
import json.JsonUtils as JsonMapper
import kotlinx.coroutines.withContext

suspend fun fetchInsMedia(url: String): Result<Any?> {
    return withContext(ResponseUtils.IO_DISPATCHER) {
        val result = runCatching {
            val okHttpRequest = ApiRequestActionHandler(url, 8)
            val v = JsonMapper.fromJson(
                ResponseUtils.executeAsString(ApiClient.buildCall(okHttpRequest)),
                InsMediaInfoModel::class.java
            )
            // A non-success status becomes a failure with the response message; JSON parse errors
            // are also caught by runCatching.
            if (!UserRepositories.isSuccess(v)) throw Exception(v.message)
            v.data
        }
        result
    }
}
