/*
 * Loads the memorial-day list on the IO dispatcher and returns it as a Result; a non-success
 * status becomes a failure with the server message.
 */
package com.Belnofen.WoodenLetter.services

import cn.lanrofen.databinding.model.MemorialDayData
import com.Belnofen.WoodenLetter.model.MemorialDayDataModel
import json.JsonUtils as JsonMapper
import kotlinx.coroutines.withContext

suspend fun fetchMemorialDays(): Result<Any?> {
    val okHttpRequest = ApiRouteHandler(8)

    return withContext(ResponseUtils.IO_DISPATCHER) {
        // The call is built outside runCatching, so an exception while building it reaches the
        // caller rather than becoming a failed Result.
        val call = ApiClient.buildCall(okHttpRequest)
        val result = runCatching {
            val v = JsonMapper.fromJson(ResponseUtils.executeAsString(call), MemorialDayDataModel::class.java)
            if (!UserRepositories.isSuccess(v)) throw Exception(v.message)
            val data: List<MemorialDayData> = v.data
            // toList returns a new list holding the parsed entries.
            data.toList()
        }
        result
    }
}
