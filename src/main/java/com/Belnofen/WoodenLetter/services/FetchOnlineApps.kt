/*
 * Fetches the online app list: OnlineToggleRequest sets the URL and method, the call runs on the
 * IO dispatcher, and the data list or a failure is returned.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.OnlineAppModel
import json.JsonUtils as JsonMapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

suspend fun fetchOnlineApps(forceRefresh: Boolean): Result<List<OnlineAppModel.AppData>> {
    // Kind 0 selects the online-apps branch; forceRefresh true adds forceRefresh=true to the
    // query.
    val ms = OnlineToggleRequest(0, forceRefresh)

    return withContext(ResponseUtils.IO_DISPATCHER) {
        val result = runCatching {
            val call = ApiClient.buildCall(ms)
            val v = JsonMapper.fromJson(ResponseUtils.executeAsString(call), OnlineAppModel::class.java)
            if (!UserRepositories.isSuccess(v)) throw Exception(v.message)
            v.data
        }.onFailure { if (it is CancellationException) throw it }
        result
    }
}
