/*
 * Fetches today-in-history entries for a month and day: it builds a query URL, wraps it in a
 * request handler, then runs the call on the IO dispatcher and returns the parsed model as a
 * Result.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.TodayInHistoryDataModel
import json.JsonUtils as JsonMapper
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun fetchHistoryToday(month: String, day: String): Result<TodayInHistoryDataModel> {
    val urlBuilder = androidx.camera.core.impl.QueryUrlBuilder("https://api.service.example/app/histoday", 1)
    urlBuilder.addQueryParameter("month", month)
    urlBuilder.addQueryParameter("day", day)
    val okHttpRequest = ApiRequestActionHandler(urlBuilder.build(), 10)

    return withContext(ResponseUtils.IO_DISPATCHER) {
        val result = runCatching {
            val call = ApiClient.buildCall(okHttpRequest)
            val v = JsonMapper.fromJson(ResponseUtils.executeAsString(call), TodayInHistoryDataModel::class.java)
            // A non-success status and an empty or missing data list both become failures carrying
            // the server's errorMsg, so a success Result always holds at least one entry.
            if (!UserRepositories.isSuccess(v)) throw Exception(v.errorMsg)
            val data = v.data
            if (data.isNullOrEmpty()) throw Exception(v.errorMsg)
            v
        }.onFailure { if (it is CancellationException) throw it }
        result
    }
}
