/*
 * Posts scene settings to the given url on the IO dispatcher, checks the parsed status and, on
 * success, returns the raw response text.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.UNIBaseModel
import json.JsonUtils as JsonMapper
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun postSceneConfig(url: String, scenes: String, sceneConf: String): Result<String?> {
    val okHttpRequest = ApiRequestAction(url, 2, scenes, sceneConf)

    return withContext(ResponseUtils.IO_DISPATCHER) {
        val result = runCatching {
            val call = ApiClient.buildCall(okHttpRequest)
            // The raw string is kept because it, not the parsed model, is the success value.
            val str = ResponseUtils.executeAsString(call)
            // UNIBaseModel is parsed only to check the status.
            val v = JsonMapper.fromJson(str, UNIBaseModel::class.java)
            if (!UserRepositories.isSuccess(v)) throw Exception(v.message)
            str
        }.onFailure { if (it is CancellationException) throw it }
        result
    }
}
