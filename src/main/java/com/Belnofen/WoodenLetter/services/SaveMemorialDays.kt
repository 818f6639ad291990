/*
 * Uploads the memorial-day list on the IO dispatcher and returns the server's message when the
 * status is success.
 */
package com.Belnofen.WoodenLetter.services

import cn.lanrofen.databinding.model.MemorialDayData
import com.Belnofen.WoodenLetter.model.UNIBaseModel
import json.JsonUtils as JsonMapper
import kotlinx.coroutines.withContext

suspend fun saveMemorialDays(data: List<MemorialDayData>): Result<String?> {
    val okHttpRequest = UploadRequestBuilder(2, data)

    return withContext(ResponseUtils.IO_DISPATCHER) {
        // The call is built before runCatching, so building errors propagate to the caller.
        val call = ApiClient.buildCall(okHttpRequest)
        val result = runCatching {
            val v = JsonMapper.fromJson(ResponseUtils.executeAsString(call), UNIBaseModel::class.java)
            if (!UserRepositories.isSuccess(v)) throw Exception(v.message)
            // On success the message field is returned, the same field that carries the error text
            // on failure.
            v.message
        }
        result
    }
}
