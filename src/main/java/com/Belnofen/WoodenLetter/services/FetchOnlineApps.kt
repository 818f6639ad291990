package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.OnlineAppModel
import json.JsonUtils as JsonMapper
import kotlinx.coroutines.withContext

suspend fun fetchOnlineApps(forceRefresh: Boolean): Result<Any?> {
    // Kind 0 selects the GET setup; forceRefresh true adds a forceRefresh=true query parameter to
    // the URL.
    val ms = OnlineToggleRequest(0, forceRefresh)

    return withContext(IO_DISPATCHER) {
        val call = HttpRequests.newCall(ms)
        val result = runCatching {
            val v = JsonMapper.fromJson(executeToString(call), OnlineAppModel::class.java)
            if (!ResponseChecker.isSuccess(v)) throw Exception(v.message)
            v.data
        }
        result
    }
}
